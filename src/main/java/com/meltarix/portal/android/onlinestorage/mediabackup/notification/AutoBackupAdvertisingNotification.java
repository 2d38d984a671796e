/*
 * Builds and posts a high-priority notification that invites the user to turn on automatic media
 * backup, then logs a view event for the campaign. The "yes" action and a tap on the body both
 * open the auto-upload settings screen through a task stack. The "no" action and a swipe-away both
 * send a dismiss intent to NotificationIntentHandlingService. That service reads the notification
 * id from the extra, cancels this notification and logs the dismissal. NOTIFICATION_ID ties these
 * parts together as the post id, the request code and the extra value.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection;

public class AutoBackupAdvertisingNotification {

    /**
     * Serves as the id passed to notify, the request code of both PendingIntents and the extra the
     * service reads to cancel. Changing it keeps all three in step because each reads this one
     * constant.
     */
    public static final int NOTIFICATION_ID = 12327;
    protected final Context context;
    private final Analytics analytics;
    private final NotificationManagerProxy notificationManagerProxy;

    public AutoBackupAdvertisingNotification(Context context, Analytics analytics, NotificationManagerProxy notificationManagerProxy) {
        this.context = context;
        this.analytics = analytics;
        this.notificationManagerProxy = notificationManagerProxy;
    }

    /**
     * The builder comes from the application component, so ComponentProvider must be set up before
     * this is called. With setAutoCancel(false), tapping the body opens settings but leaves the
     * notification posted. It goes away only through the dismiss intent or a swipe.
     */
    public void showNotification(Bitmap thumbnailToShow) {
        String stringText = context.getString(R.string.cloud_autobackup_notification_text);
        Notification notification = ComponentProvider.getApplicationComponent().getFileNotificationManager().getFileNotificationBuilder()
                .setSmallIcon(R.drawable.cloud_ic_notification_icon)
                .setContentTitle(context.getString(R.string.cloud_autobackup_notification_title))
                .setContentText(stringText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(stringText))
                .setLargeIcon(thumbnailToShow)
                .addAction(R.drawable.cloud_ic_action_settings, context.getString(R.string.cloud_autobackup_notification_yes), createSettingsPendingIntent())

                .addAction(R.drawable.cloud_ic_action_close, context.getString(R.string.cloud_autobackup_notification_no), createDismissPendingIntent())
                .setContentIntent(createSettingsPendingIntent())
                .setDeleteIntent(createDismissPendingIntent())
                .setAutoCancel(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .build();

        // The view event is logged only after notify returns, so an exception thrown while
        // building or posting skips the log.
        notificationManagerProxy.notify(NOTIFICATION_ID, notification);
        analytics.logEvent(TrackerSection.AUTO_UPLOAD_ADVERTISING_VIEW, "campaign=PhotoUploadNotification");
    }

    /**
     * The action goes through the service's package-prefixed getter so it matches the string that
     * onHandleIntent compares against. The id extra tells the service which notification to
     * cancel. FLAG_UPDATE_CURRENT makes a second call with the same request code and an equal
     * intent reuse the existing PendingIntent with refreshed extras. Both the action and the
     * delete intent use it.
     */
    private PendingIntent createDismissPendingIntent() {
        Intent dismissIntent = new Intent(context, NotificationIntentHandlingService.class);
        dismissIntent.setAction(NotificationIntentHandlingService.getPendingIntentActionAdvertisingDismissNotification(context));
        dismissIntent.putExtra(NotificationIntentHandlingService.PENDING_INTENT_EXTRA_NOTIFICATION_ID, NOTIFICATION_ID);
        return PendingIntent.getService(context, NOTIFICATION_ID, dismissIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The NO_HISTORY flag keeps the settings screen off the back stack once the user leaves it.
     * NEW_TASK is needed because the start does not come from an activity.
     * addNextIntentWithParentStack puts the manifest parents of the activity under it, so Back
     * returns through them. This is called twice per notification, and the equal intents and
     * request code give one shared PendingIntent.
     */
    private PendingIntent createSettingsPendingIntent() {
        Intent openSettingsIntent = AutoUploadPreferenceActivity.getIntent(context, null);
        openSettingsIntent.putExtra("info.layer.pcl.campaign", "PhotoUploadNotification");
        openSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        TaskStackBuilder tsb = TaskStackBuilder.create(context);
        tsb.addNextIntentWithParentStack(openSettingsIntent);

        return tsb.getPendingIntent(NOTIFICATION_ID, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

    }

}
