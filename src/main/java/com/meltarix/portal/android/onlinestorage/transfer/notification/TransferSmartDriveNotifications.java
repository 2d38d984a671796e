package com.meltarix.portal.android.onlinestorage.transfer.notification;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;

/**
 * Shows the progress of the single file being transferred in the transfer notification. The counts
 * of the notification come from the queue itself.
 */
public class TransferSmartDriveNotifications implements SmartDriveNotifications {

    private static final int MANUAL_UPLOAD = 1337;
    private static final int AUTO_UPLOAD = 1341;
    private static final int DOWNLOAD = 1339;

    private final TransferNotificationManager transferNotificationManager;

    public TransferSmartDriveNotifications(final TransferNotificationManager transferNotificationManager) {
        this.transferNotificationManager = transferNotificationManager;
    }

    @Override
    public void notifyUploadProgress(final String dbRowId, final String fileName, final int progress, final boolean isAutoBackup) {
        transferNotificationManager.progressChanged(isAutoBackup ? AUTO_UPLOAD : MANUAL_UPLOAD, progress, fileName);
    }

    @Override
    public void notifyDownloadProgress(final String dbRowId, final String fileName, final int progress) {
        transferNotificationManager.progressChanged(DOWNLOAD, progress, fileName);
    }

    @Override
    public void notifyUploadSuccess() {
        // the finished item is counted from the upload queue
    }

    @Override
    public void notifyUploadCancelled(final String fileName) {
        // the cancelled item leaves the counts of the upload queue
    }
}
