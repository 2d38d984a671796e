/*
 * Builds Android notifications for file work on one shared, silent channel. createChannel
 * registers that channel under GENERIC_CHANNEL_ID with default importance but no sound, vibration,
 * lights or badge. getFileNotificationBuilder starts every builder on that same channel with the
 * app's notification colour. buildBackgroundInfoNotification adds a title, text, icon, low
 * priority and an ongoing flag on top. On Android 8 and later a notification posted to a channel
 * that was never created is not shown, so createChannel has to run before any builder from here is
 * posted.
 */
package com.meltarix.portal.android.onlinestorage.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.module.R;

public class FileNotificationManager {

    /**
     * Eleven public IDs, each with a different value, so notifications posted under different IDs
     * do not replace one another.
     */
    public static final int UPLOAD_NOTIFICATION_ID = 1337;
    public static final int DOWNLOAD_NOTIFICATION_ID = 1339;
    public static final int QUEUE_NOTIFICATION_ID = 2339;
    public static final int AUTOUPLOAD_NOTIFICATION_ID = 1341;
    public static final int DOWNLOAD_SUCCESS_NOTIFICATION_ID = 1342;
    public static final int UPLOAD_SUCCESS_NOTIFICATION_ID = 1343;
    public static final int DOWNLOAD_ERROR_NOTIFICATION_ID = 1344;
    public static final int UPLOAD_ERROR_NOTIFICATION_ID = 1345;
    public static final int UPLOAD_PAUSED_NOTIFICATION_ID = 1346;
    public static final int  DOWNLOAD_PAUSED_NOTIFICATION_ID = 1347;
    public static final int  INITIAL_AUTO_UPLOAD_SUCCESS_NOTIFICATION_ID = 2187;

    /**
     * Shared by createChannel and getFileNotificationBuilder, so builders always post to the
     * channel that createChannel registers.
     */
    private static final String GENERIC_CHANNEL_ID = "CloudDefaultChannelId";

    private final Context context;

    public FileNotificationManager(final Context context) {
        this.context = context;
    }

    public void createChannel() {
        NotificationManagerProxy notificationManager = new NotificationManagerProxy(this.context);
        // The channel's visible name is a format resource filled with the branded app name as its
        // one argument.
        CharSequence name = this.context.getString(R.string.cloud_notification_channel_name, this.context.getString(R.string.cloud_app_name_branded));
        NotificationChannel defaultChannel = new NotificationChannel(
                GENERIC_CHANNEL_ID,
                name,
                NotificationManager.IMPORTANCE_DEFAULT);
        defaultChannel.setDescription(this.context.getString(R.string.cloud_file_notification_channel_description));
        // Once Android has created a channel, the app can no longer change its sound, vibration or
        // light settings, so edits to these lines reach only devices that create the channel for
        // the first time.
        defaultChannel.setSound(null, null);
        defaultChannel.enableVibration(false);
        defaultChannel.enableLights(false);
        defaultChannel.setShowBadge(false);
        notificationManager.createNotificationChannel(defaultChannel);
    }

    /**
     * Ongoing with auto-cancel off, so the notification stays until code cancels it. The low
     * priority only matters before Android 8, where channel importance does not apply.
     */
    public Notification buildBackgroundInfoNotification(final String contentTitle, final String contentText) {
        NotificationCompat.Builder builder = getFileNotificationBuilder();
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);
        builder.setSmallIcon(R.drawable.cloud_ic_notification_icon);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        return builder.build();
    }

    /**
     * Returns a builder that is not yet built, so callers can add their own icon, title and
     * actions. The colour is read from resources on each call.
     */
    public NotificationCompat.Builder getFileNotificationBuilder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, GENERIC_CHANNEL_ID);
        builder.setColor(context.getResources().getColor(R.color.cloud_default_notification_color));
        return builder;
    }
}
