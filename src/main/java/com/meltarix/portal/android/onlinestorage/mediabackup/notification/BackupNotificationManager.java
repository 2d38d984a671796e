package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.Reusable;

/**
 * Asks the user whether a device folder found by the photo backup shall be backed up too.
 */
@Reusable
public class BackupNotificationManager {

    private static final int NEW_FOLDER_NOTIFICATION_ID_BASE = 2_000_000;

    private final Context context;
    private final NotificationManagerProxy notificationManagerProxy;

    public BackupNotificationManager(final Context context, final NotificationManagerProxy notificationManagerProxy) {
        this.context = context;
        this.notificationManagerProxy = notificationManagerProxy;
    }

    public void showNewFolderNotification(final BackupFolder folder) {
        final int notificationId = NEW_FOLDER_NOTIFICATION_ID_BASE + (int) (folder.getBucketId() % 1_000_000);
        final Intent addFolder = new Intent(context, NotificationIntentHandlingService.class)
                .setAction(NotificationIntentHandlingService.getPendingIntentActionAddFolder(context))
                .putExtra(NotificationIntentHandlingService.PENDING_INTENT_EXTRA_BUCKET_ID, (int) folder.getBucketId())
                .putExtra(NotificationIntentHandlingService.PENDING_INTENT_EXTRA_NOTIFICATION_ID, notificationId);
        final Intent dismiss = new Intent(context, NotificationIntentHandlingService.class)
                .setAction(NotificationIntentHandlingService.getPendingIntentActionDismissNotification(context))
                .putExtra(NotificationIntentHandlingService.PENDING_INTENT_EXTRA_NOTIFICATION_ID, notificationId);
        final NotificationCompat.Builder builder = new FileNotificationManager(context).getFileNotificationBuilder()
                .setSmallIcon(R.drawable.cloud_ic_notification_icon)
                .setContentTitle(context.getString(R.string.cloud_autobackup_new_folder_title))
                .setContentText(context.getString(R.string.cloud_autobackup_new_folder_text, folder.getBucketName()))
                .setAutoCancel(true)
                .addAction(0, context.getString(R.string.cloud_autobackup_new_folder_yes),
                        PendingIntent.getService(context, notificationId, addFolder, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .addAction(0, context.getString(R.string.cloud_autobackup_new_folder_no),
                        PendingIntent.getService(context, -notificationId, dismiss, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        notificationManagerProxy.notify(notificationId, builder.build());
    }

    public void cancelNotification(final int notificationId) {
        notificationManagerProxy.cancel(notificationId);
    }
}
