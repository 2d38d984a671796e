package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

/**
 * Receives the progress and outcome of a single file transfer.
 */
public interface SmartDriveNotifications {

    void notifyUploadProgress(String dbRowId, String fileName, int progress, boolean isAutoBackup);

    void notifyDownloadProgress(String dbRowId, String fileName, int progress);

    void notifyUploadSuccess();

    void notifyUploadCancelled(String fileName);
}
