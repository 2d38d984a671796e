package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the photo backup's folder list in step with the device: folders (media store buckets) with
 * photos or videos appear in it, gone ones leave it. The camera folder is backed up from the start;
 * for other folders found later the user is asked.
 */
public class BackupFolderHelperTools {

    private final Context context;
    private final SyncDatabaseHelper syncDatabaseHelper;
    private final BackupNotificationManager backupNotificationManager;
    private final AndroidPermissions androidPermissions;
    private final CameraFolderDetector cameraFolderDetector;
    private final MediaStoreHelper mediaStoreHelper;
    private final BackupFolderSizeHelper backupFolderSizeHelper;

    public BackupFolderHelperTools(Context context, SyncDatabaseHelper syncDatabaseHelper,
                                   BackupNotificationManager backupNotificationManager, AndroidPermissions androidPermissions,
                                   CameraFolderDetector cameraFolderDetector, MediaStoreHelper mediaStoreHelper,
                                   BackupFolderSizeHelper backupFolderSizeHelper) {
        this.context = context;
        this.syncDatabaseHelper = syncDatabaseHelper;
        this.backupNotificationManager = backupNotificationManager;
        this.androidPermissions = androidPermissions;
        this.cameraFolderDetector = cameraFolderDetector;
        this.mediaStoreHelper = mediaStoreHelper;
        this.backupFolderSizeHelper = backupFolderSizeHelper;
    }

    /**
     * Adds the device's new media folders to the list and removes the gone ones.
     */
    public synchronized void syncBackupFolders() {
        if (!androidPermissions.isReadPermissionGranted()) {
            return;
        }
        final Map<Long, BackupFolder> deviceFolders = queryDeviceFolders();
        final List<BackupFolder> knownFolders = syncDatabaseHelper.queryAllFolders();
        final boolean firstSync = knownFolders.isEmpty();

        final List<BackupFolder> goneFolders = new ArrayList<>();
        final List<BackupFolder> changedFolders = new ArrayList<>();
        for (final BackupFolder known : knownFolders) {
            final BackupFolder onDevice = deviceFolders.remove(known.getBucketId());
            if (onDevice == null) {
                goneFolders.add(known);
            } else if (!equal(known.getBucketName(), onDevice.getBucketName()) || !equal(known.getPath(), onDevice.getPath())) {
                known.setBucketName(onDevice.getBucketName());
                known.setPath(onDevice.getPath());
                changedFolders.add(known);
            }
        }
        final List<BackupFolder> newFolders = new ArrayList<>(deviceFolders.values());
        for (final BackupFolder folder : newFolders) {
            folder.setEnabled(cameraFolderDetector.isCameraFolder(folder.getPath()));
            folder.setSizeBytes(backupFolderSizeHelper.getFolderSize(folder.getBucketId()));
        }
        changedFolders.addAll(newFolders);

        syncDatabaseHelper.deleteFolders(goneFolders);
        syncDatabaseHelper.updateFolders(changedFolders);

        if (!firstSync) {
            for (final BackupFolder folder : newFolders) {
                if (!folder.isEnabled()) {
                    backupNotificationManager.showNewFolderNotification(folder);
                }
            }
        }
    }

    public void updateAllFolderSizes() {
        final List<BackupFolder> folders = syncDatabaseHelper.queryAllFolders();
        for (final BackupFolder folder : folders) {
            folder.setSizeBytes(backupFolderSizeHelper.getFolderSize(folder.getBucketId()));
        }
        syncDatabaseHelper.updateFolders(folders);
    }

    /**
     * Backs up the folder of the given media store bucket from now on.
     */
    public void enableBackUpFolder(final int bucketId) {
        final BackupFolder folder = syncDatabaseHelper.queryFolder(bucketId);
        if (folder != null) {
            syncDatabaseHelper.updateFolderBackupEnabled(folder, true);
        }
    }

    public int getSelectedFoldersCount() {
        return syncDatabaseHelper.queryEnabledFolders().size();
    }

    public int getAllFoldersCount() {
        return syncDatabaseHelper.queryAllFolders().size();
    }

    private Map<Long, BackupFolder> queryDeviceFolders() {
        final Map<Long, BackupFolder> folders = new LinkedHashMap<>();
        final String[] projection = {
                MediaStoreColumns.BUCKET_ID,
                MediaStoreColumns.BUCKET_DISPLAY_NAME,
                MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH
        };
        final String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " = ? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?";
        final String[] selectionArgs = {
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
        };
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                projection, selection, selectionArgs, null)) {
            if (cursor == null) {
                return folders;
            }
            while (cursor.moveToNext()) {
                if (cursor.isNull(0)) {
                    continue;
                }
                final long bucketId = cursor.getLong(0);
                if (!folders.containsKey(bucketId)) {
                    folders.put(bucketId, new BackupFolder(cursor.getString(1), bucketId, folderPath(cursor.getString(2)),
                            -1, -1, false, false, 0));
                }
            }
        }
        return folders;
    }

    /**
     * The folder of a media file: relative paths (Android 10 on) are folders already, absolute file
     * paths (before) lose their file name.
     */
    private static String folderPath(final String path) {
        if (path == null || !path.startsWith("/")) {
            return path;
        }
        final int lastSlash = path.lastIndexOf('/');
        return lastSlash > 0 ? path.substring(0, lastSlash) : path;
    }

    private static boolean equal(final String a, final String b) {
        return a == null ? b == null : a.equals(b);
    }
}
