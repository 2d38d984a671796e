package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import javax.inject.Inject;

/**
 * Builds and shows the transfer notifications. The notification types are the ids of the running
 * transfer notifications: {@link FileNotificationManager#UPLOAD_NOTIFICATION_ID} (manual upload),
 * {@link FileNotificationManager#AUTOUPLOAD_NOTIFICATION_ID} (photo backup) and
 * {@link FileNotificationManager#DOWNLOAD_NOTIFICATION_ID}.
 */
public class TransferNotificationBuilder {

    @Inject
    Context context;
    @Inject
    FileNotificationManager fileNotificationManager;
    @Inject
    NotificationManagerProxy notificationManagerProxy;
    @Inject
    FolderManagerOpener folderManagerOpener;

    public TransferNotificationBuilder(Context context, FileNotificationManager fileNotificationManager,
                                       NotificationManagerProxy notificationManagerProxy, FolderManagerOpener folderManagerOpener) {
        this.context = context;
        this.fileNotificationManager = fileNotificationManager;
        this.notificationManagerProxy = notificationManagerProxy;
        this.folderManagerOpener = folderManagerOpener;
    }

    public void hideProgressNotification(int type) {
        notificationManagerProxy.cancel(type);
    }

    public void showPausedNotification(int type) {
        final NotificationCompat.Builder builder = baseBuilder()
                .setContentTitle(context.getString(isDownload(type)
                        ? R.string.cloud_notification_download_paused_title : R.string.cloud_notification_upload_paused_title))
                .setContentText(context.getString(R.string.cloud_notification_transfer_paused_text))
                .setAutoCancel(true);
        notificationManagerProxy.notify(pausedId(type), builder.build());
    }

    public void hidePausedNotification(int type) {
        notificationManagerProxy.cancel(pausedId(type));
    }

    /**
     * The progress of the one file being transferred.
     */
    public void showDetailedNotification(int type, int progress, String fileName) {
        final NotificationCompat.Builder builder = runningBuilder(type)
                .setContentText(fileName)
                .setProgress(100, progress, false);
        notificationManagerProxy.notify(type, builder.build());
    }

    /**
     * The progress of a batch: how many of its items are done.
     */
    public void showProgressNotification(int type, NotificationData data) {
        final NotificationCompat.Builder builder = runningBuilder(type)
                .setContentText(context.getString(R.string.cloud_notification_transfer_progress,
                        data.getDoneCount(), data.getTotalCount()))
                .setProgress(data.getTotalCount(), data.getDoneCount(), false);
        notificationManagerProxy.notify(type, builder.build());
    }

    /**
     * A batch of one item, before its progress is known.
     */
    public void showSingleItemNotification(int type) {
        final NotificationCompat.Builder builder = runningBuilder(type).setProgress(0, 0, true);
        notificationManagerProxy.notify(type, builder.build());
    }

    public void dismissUploadFailedNotification() {
        notificationManagerProxy.cancel(FileNotificationManager.UPLOAD_ERROR_NOTIFICATION_ID);
    }

    public void showSuccessfulNotification(int type, int count, String destination) {
        final boolean download = isDownload(type);
        final int id = download ? FileNotificationManager.DOWNLOAD_SUCCESS_NOTIFICATION_ID : FileNotificationManager.UPLOAD_SUCCESS_NOTIFICATION_ID;
        final NotificationCompat.Builder builder = baseBuilder()
                .setContentTitle(context.getResources().getQuantityString(download
                        ? R.plurals.cloud_notification_download_finished : R.plurals.cloud_notification_upload_finished, count, count))
                .setAutoCancel(true);
        final Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        notificationManagerProxy.notify(id, builder.build());
    }

    /**
     * Tells of the items that failed for good, with an action to try them again.
     */
    public void showFailedNotification(int type, int count) {
        final boolean download = isDownload(type);
        final int id = download ? FileNotificationManager.DOWNLOAD_ERROR_NOTIFICATION_ID : FileNotificationManager.UPLOAD_ERROR_NOTIFICATION_ID;
        final Intent retry = new Intent(context, NotificationIntentHandlingService.class)
                .setAction(NotificationIntentHandlingService.getPendingIntentActionRetryTransferNotification(context))
                .putExtra(NotificationIntentHandlingService.PENDING_INTENT_EXTRA_NOTIFICATION_ID, id);
        final NotificationCompat.Builder builder = baseBuilder()
                .setContentTitle(context.getResources().getQuantityString(download
                        ? R.plurals.cloud_notification_download_failed : R.plurals.cloud_notification_upload_failed, count, count))
                .setAutoCancel(true)
                .addAction(0, context.getString(R.string.cloud_notification_transfer_retry),
                        PendingIntent.getService(context, id, retry, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        notificationManagerProxy.notify(id, builder.build());
    }

    /**
     * The first photo backup is complete; a tap shows the backed-up folders.
     */
    public void showInitialAutoUploadFinishedNotification() {
        final int id = FileNotificationManager.INITIAL_AUTO_UPLOAD_SUCCESS_NOTIFICATION_ID;
        final NotificationCompat.Builder builder = baseBuilder()
                .setContentTitle(context.getString(R.string.cloud_notification_initial_autoupload_finished_title))
                .setContentText(context.getString(R.string.cloud_notification_initial_autoupload_finished_text))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, folderManagerOpener.getBackupFolderListIntent(),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        notificationManagerProxy.notify(id, builder.build());
    }

    private NotificationCompat.Builder runningBuilder(int type) {
        final NotificationCompat.Builder builder = baseBuilder()
                .setContentTitle(context.getString(titleOf(type)))
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        if (type == FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID) {
            final Intent pause = new Intent(context, NotificationIntentHandlingService.class)
                    .setAction(NotificationIntentHandlingService.getPendingIntentActionPauseTransferNotification(context));
            builder.addAction(0, context.getString(R.string.cloud_notification_autoupload_pause),
                    PendingIntent.getService(context, type, pause, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder;
    }

    private NotificationCompat.Builder baseBuilder() {
        return fileNotificationManager.getFileNotificationBuilder()
                .setSmallIcon(R.drawable.cloud_ic_notification_icon);
    }

    private static int titleOf(int type) {
        if (type == FileNotificationManager.DOWNLOAD_NOTIFICATION_ID) {
            return R.string.cloud_background_download_service_notification_title;
        } else if (type == FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID) {
            return R.string.cloud_notification_autoupload_title;
        }
        return R.string.cloud_background_upload_service_notification_title;
    }

    private static boolean isDownload(int type) {
        return type == FileNotificationManager.DOWNLOAD_NOTIFICATION_ID;
    }

    private static int pausedId(int type) {
        return isDownload(type) ? FileNotificationManager.DOWNLOAD_PAUSED_NOTIFICATION_ID : FileNotificationManager.UPLOAD_PAUSED_NOTIFICATION_ID;
    }
}
