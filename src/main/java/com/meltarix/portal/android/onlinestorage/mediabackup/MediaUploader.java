/*
 * Scans the device media store for photos and videos added to each enabled backup folder since the
 * last scan, and queues them for upload to the auto-backup account. startMediaBackup first checks
 * that auto-backup is active and that read permission is granted. It then queries, for each
 * folder, images and videos whose media-store id is above that folder's stored last id, turns each
 * row into an automatic upload source, and raises the folder's last ids to the highest id seen.
 * The folders are written back before the batch is enqueued, so the next run resumes after these
 * items. Without permission it pauses auto upload and reports the revocation instead.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.Source;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadEnqueuer;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MediaUploader {

    /**
     * Used both as the crash breadcrumb resource and as the upload target passed to
     * BulkUploadEnqueuer.
     */
    private static final String AUTOBACKUP_RESOURCE_PLACEHOLDER = "autobackup";

    @Inject
    SyncDatabaseHelper syncDatabaseHelper;

    @Inject
    CancellableExecutor transferServiceExecutor;

    @Inject
    AutoUploadManager autoUploadManager;

    @Inject
    AndroidPermissions androidPermissions;

    @Inject
    OnlineStorageAccountManager accountManager;

    @Inject
    BackupTrackingHelper backupTrackingHelper;

    @Inject
    Analytics analytics;

    @Inject
    TrackerStore trackerStore;

    @Inject
    AutoUploadTrackingHelper autoUploadTrackingHelper;

    @Inject
    SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus;

    public MediaUploader() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public void startMediaBackup(Context context) {
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("MediaUploader createBackupMedia", AUTOBACKUP_RESOURCE_PLACEHOLDER));

        // With no auto-backup account or auto upload disabled, the method returns before querying,
        // pausing or posting anything, and folder ids stay as they were.
        if (!isMediaBackupActive()) {
            return;
        }

        List<Source> mediaToUpload = new ArrayList<>();
        // Folder last ids only move forward on this branch, so a run without permission loses no
        // media.
        if (isReadPermissionGranted()) {
            List<BackupFolder> backupFolders = syncDatabaseHelper.queryEnabledFolders();

            for (BackupFolder backupFolder : backupFolders) {
                // Photos and videos go into one list, photos first for each folder; each type
                // keeps its own last id because images and videos are queried from separate
                // content URIs.
                findPhotosToBackup(context, mediaToUpload, backupFolder);
                findVideosToBackup(context, mediaToUpload, backupFolder);
            }

            // Tracking receives the whole batch, even when it is empty.
            backupTrackingHelper.maybeTrackInitialAutoBackup(mediaToUpload);
            // Persists the advanced last ids even when nothing was found; in that case the
            // Math.max calls leave them unchanged.
            syncDatabaseHelper.updateFolders(backupFolders);

            // Upload the files
            if (!mediaToUpload.isEmpty()) {
                Timber.v("Uploading photos %s", mediaToUpload);
                startUploadService(context, mediaToUpload);
            }
        } else {
            autoUploadManager.pauseAutoUpload();
            // Posts the permission state read again at this point, which is false unless it
            // changed since the check above.
            singleEventStoragePermissionRevokedEventBus.post(androidPermissions.isReadPermissionGranted());
            autoUploadTrackingHelper.tryToSendMissingAutoUploadPermissionPixel();
        }
    }

    /**
     * Photos are tagged with file type 1, as opposed to 0 for videos.
     */
    private void findPhotosToBackup(final Context context, final List<Source> mediaToUpload, final BackupFolder backupFolder) {
        Cursor imageCursor = null;
        try {
            Uri mediaContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            imageCursor = findMediaToBackup(context, backupFolder, mediaContentUri, backupFolder.getLastPhotoId());
            long newLastPhotoId = addMediaToUpload(imageCursor, mediaToUpload, 1, mediaContentUri);
            // addMediaToUpload returns -1 for an empty or null cursor, so the max keeps the stored
            // id: with a last id of 120 and no new rows, max(-1, 120) stays 120 and the id never
            // moves backwards.
            backupFolder.setLastPhotoId(Math.max(newLastPhotoId, backupFolder.getLastPhotoId()));
        } finally {
            // Runs even if the query or the loop throws; the cursor is still null if the query
            // itself failed.
            Io.closeQuietly(imageCursor);
        }
    }

    private void findVideosToBackup(final Context context, final List<Source> mediaToUpload, final BackupFolder backupFolder) {
        Cursor videoCursor = null;
        try {
            Uri mediaContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            videoCursor = findMediaToBackup(context, backupFolder, mediaContentUri, backupFolder.getLastVideoId());
            // Videos are tagged with file type 0.
            long newLastVideoId = addMediaToUpload(videoCursor, mediaToUpload, 0, mediaContentUri);
            backupFolder.setLastVideoId(Math.max(newLastVideoId, backupFolder.getLastVideoId()));
        } finally {
            Io.closeQuietly(videoCursor);
        }
    }

    /**
     * Folders that include subfolders are matched by a path prefix, the others by their exact
     * bucket id; both queries only return ids above lastPictureId.
     */
    private Cursor findMediaToBackup(Context context, BackupFolder backupFolder, Uri mediaContentUri, long lastPictureId) {
        Cursor cursor;
        if (backupFolder.includeSubfolders()) {
            Timber.d("Retrieving media including the subfolders of %s", backupFolder.getPath());
            cursor = retrieveCursorOfMediaInBucketIncludingSubfolders(context, mediaContentUri, backupFolder.getPath(), lastPictureId);
        } else {
            Timber.d("Retrieving media using bucket id %s", backupFolder.getPath());
            cursor = retrieveCursorOfMediaInBucket(context, mediaContentUri, backupFolder.getBucketId(), lastPictureId);
        }
        return cursor;
    }

    /**
     * Does nothing when no auto-backup account exists, so the found items are dropped for this
     * run.
     */
    void startUploadService(Context context, List<Source> uploads) {
        OnlineStorageAccount account = accountManager.getAutobackupAccount();
        if (account != null) {
            BulkUploadEnqueuer.Companion.startAsyncUpload(transferServiceExecutor, context, AUTOBACKUP_RESOURCE_PLACEHOLDER, uploads, true, account.getAccountId());
        }
    }

    /**
     * Returns the highest _ID read, or -1 when the cursor is null or has no rows. The rows come in
     * ascending id order, and the max still guards the result: ids 5, 7 and 9 return 9.
     */
    protected long addMediaToUpload(Cursor cursor, List<Source> mediaToUpload, int filetype, Uri mediaStoreUri) {
        long newLastPictureId = -1;
        if (cursor != null) {
            BetterCursor better = new BetterCursor(cursor);
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (cursor.moveToNext()) {
                long id = better.getLong(Media._ID);
                String name = better.getString(Media.BUCKET_DISPLAY_NAME);
                long dateAdded = getDate(better);
                // The item URI is the collection URI with the row id appended, so photos and
                // videos keep their own collections.
                Uri mediaContentUri = constructMediaFileUri(mediaStoreUri, id);
                mediaToUpload.add(new Source.Automatic(mediaContentUri, id, dateAdded, filetype, name));
                newLastPictureId = Math.max(id, newLastPictureId);
            }
        }
        return newLastPictureId;
    }

    private Uri constructMediaFileUri(Uri mediaStoreUri, long id) {
        Uri mediaContentUri = ContentUris.withAppendedId(mediaStoreUri, id);

        // From Android Q on, setRequireOriginal asks the media provider for the original file
        // instead of a location-redacted copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mediaContentUri = MediaStore.setRequireOriginal(mediaContentUri);
        }

        return mediaContentUri;
    }

    /**
     * Uses DATE_TAKEN if positive, else DATE_ADDED (seconds, converted to milliseconds), else the
     * current time, so the result is always positive.
     */
    private long getDate(BetterCursor better) {
        long dateAdded;
        long dateTaken = better.getLong(MediaStoreColumns.DATE_TAKEN);
        if (dateTaken > 0) {
            dateAdded = dateTaken;
        } else {
            // Reached when DATE_TAKEN is zero or negative; DATE_ADDED is stored in seconds and is
            // scaled to milliseconds by handleSpecialMimeTypes.
            dateAdded = handleSpecialMimeTypes(better.getLong(Media.DATE_ADDED), better.getString(Media.MIME_TYPE));
        }

        // For example, a DATE_ADDED of 0 scales to 0 ms and falls back to the current time here.
        if (dateAdded <= 0) {
            dateAdded = System.currentTimeMillis();
        }

        return dateAdded;
    }

    /**
     * Non-DNG values are converted from seconds to milliseconds. For DNG, a value of 1,600,000,000
     * becomes 1,600,000,000,000; a value of
     * 1,600,000,000,000 would exceed the limit once multiplied and is returned unchanged.
     */
    private long handleSpecialMimeTypes(long val, String mimeType) {
        // A null MIME type takes the plain seconds branch.
        if (mimeType != null && mimeType.equals("image/x-adobe-dng")) {
            // DNG dates are treated as seconds, unless the converted value lies implausibly far in the future
            long millis = val * 1000L;
            // Compared against a fixed millisecond limit; values at or above it are taken to be
            // milliseconds already.
            if (millis < 32503676401000L) {
                return millis;
            } else {
                return val;
            }
        } else {
            return val * 1000L;
        }
    }

    protected boolean isReadPermissionGranted() {
        return androidPermissions.isReadPermissionGranted();
    }

    /**
     * Both conditions must hold; startMediaBackup relies on this check before using the account.
     */
    public boolean isMediaBackupActive() {
        return accountManager.getAutobackupAccount() != null && autoUploadManager.isAutoUploadEnabled();
    }

    /**
     * Only rows with an id strictly above lastPictureId match: with 120 stored, ids 121 and up are
     * returned. The bucket id is bound as its string form.
     */
    Cursor retrieveCursorOfMediaInBucket(Context context, Uri mediaContentUri, Long bucketId, long lastPictureId) {
        String selection = Media._ID + " > ? AND " + Media.BUCKET_ID + " = ?";

        List<String> selectionArgs = new ArrayList<>();
        selectionArgs.add(String.valueOf(lastPictureId));
        selectionArgs.add(String.valueOf(bucketId));

        return getMediaInBucket(context, mediaContentUri, selection, selectionArgs);
    }

    Cursor retrieveCursorOfMediaInBucketIncludingSubfolders(Context context, Uri mediaContentUri, String bucketPath, long lastPictureId) {
        // The LIKE pattern is bucketPath followed by %, so any row whose path starts with the
        // folder path matches, which includes its subfolders.
        String selection = Media._ID + " > ? AND " + MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH + " LIKE ?";

        List<String> selectionArgs = new ArrayList<>();
        selectionArgs.add(String.valueOf(lastPictureId));
        selectionArgs.add(bucketPath + '%');

        return getMediaInBucket(context, mediaContentUri, selection, selectionArgs);
    }

    private Cursor getMediaInBucket(Context context, Uri mediaContentUri, String selection, List<String> selectionArgs) {
        // Results are sorted by _ID ascending, the same order in which addMediaToUpload collects
        // ids.
        return context.getContentResolver().query(
                mediaContentUri,
                getMediaProjection(),
                selection,
                selectionArgs.toArray(new String[selectionArgs.size()]),
                Media._ID + " ASC");
    }

    /**
     * Every column that addMediaToUpload and getDate read must be listed here, and so must the
     * path column used by the subfolder selection.
     */
    private String[] getMediaProjection() {
        return new String[]{Media._ID, MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH, MediaStoreColumns.DATE_TAKEN,
                Media.DATE_ADDED, Media.MIME_TYPE, Media.BUCKET_DISPLAY_NAME};
    }

}
