/*
 * Supplies the single low-importance notification channel and the builders used for file and
 * background notifications. Constructing an instance registers that channel on Android O and
 * later, so an instance should exist before any notification from its builders is posted. Every
 * builder is bound to the same channel id and tinted with the brand color. The integer constants
 * are ids that callers pass when posting, and posting with an id that is already showing replaces
 * that notification instead of adding a second one.
 */
package com.meltarix.portal.android.onlinestorage;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.meltarix.portal.android.onlinestorage.module.R;

/**
 * Notification manager for the module global numbering of notifications
 * must be cared about manually
 *
 */

public class FileNotificationManager {

    public static final int UPLOAD_NOTIFICATION_ID = 1337;
    public static final int DOWNLOAD_NOTIFICATION_ID = 1339;
    public static final int AUTOUPLOAD_NOTIFICATION_ID = 1341;
    public static final int DOWNLOAD_SUCCESS_NOTIFICATION_ID = 1342;
    public static final int UPLOAD_SUCCESS_NOTIFICATION_ID = 1343;
    public static final int DOWNLOAD_ERROR_NOTIFICATION_ID = 1344;
    public static final int UPLOAD_ERROR_NOTIFICATION_ID = 1345;
    public static final int UPLOAD_PAUSED_NOTIFICATION_ID = 1346;
    public static final int DOWNLOAD_PAUSED_NOTIFICATION_ID = 1347;

    public static final int MIGRATION_NOTIFICATION_ID = 2337;

    public static final int QUEUE_NOTIFICATION_ID = 2339;
    /**
     * Channel id shared by every builder; changing it registers a new channel on O and later,
     * while the one already stored under the old id, with any user settings, stays on the device.
     */
    private static final String GENERIC_CHANNEL_ID = "DefaultChannelId";

    private final Context context;

    public FileNotificationManager(final Context applicationContext) {
        this.context = applicationContext;

        // NotificationChannel exists only from API 26; on older versions NotificationCompat
        // ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createFileNotificationChannel(GENERIC_CHANNEL_ID);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createFileNotificationChannel(String channelId) {
        NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

        CharSequence channelName = context.getString(R.string.cloud_notification_channel_name);
        // Low importance plays no sound, and vibration, lights and badge are switched off below.
        // Once a channel exists, creating it again with the same id updates only its name and
        // description, so changed settings reach existing installs only under a new id.
        int importance = NotificationManager.IMPORTANCE_LOW;

        NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);

        String description = context.getString(R.string.cloud_file_notification_channel_description);
        mChannel.setDescription(description);

        mChannel.enableVibration(false);
        mChannel.enableLights(false);
        mChannel.setShowBadge(false);

        notificationManager.createNotificationChannel(mChannel);
    }

    /**
     * Returns an ongoing notification that the user cannot swipe away; with auto-cancel off it
     * stays until the caller cancels it by its id.
     */
    public Notification buildBackgroundInfoNotification(String title, String message) {
        NotificationCompat.Builder builder = getFileNotificationBuilder();
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);
        builder.setSmallIcon(R.drawable.cloud_ic_notification_icon);
        // Priority only matters below API 26, where there is no channel importance to decide how
        // the notification is shown.
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        return builder.build();
    }

    public NotificationCompat.Builder getFileNotificationBuilder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, GENERIC_CHANNEL_ID);

        int brandColor = context.getResources().getColor(R.color.cloud_brand_color);
        builder.setColor(brandColor);

        return builder;
    }

}
