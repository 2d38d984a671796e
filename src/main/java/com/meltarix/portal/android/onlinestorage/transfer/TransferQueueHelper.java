package com.meltarix.portal.android.onlinestorage.transfer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.loader.content.Loader;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadQueueRow;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadResourceType;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadEnqueuer;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransferItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;

import java.util.Set;

import static com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.*;

/**
 * The upload and download queues: rows are offered here, the workers take them one by one
 * ({@link #peekUploadItem()}, {@link #peekDownloadItem()}), and the screens and notifications read
 * their counts. Every change is announced on the queue's URI, which the notifications, the queue
 * screens and running items (to see their cancellation) observe.
 */
public class TransferQueueHelper {

    /** Row states, the values of {@code Status}. */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_IN_PROGRESS = 1;
    public static final int STATUS_FINISHED = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_CANCELLED = 4;

    /** Uploads of the photo backup carry the media store id of their photo or video. */
    private static final String AUTOMATIC = "IFNULL(" + COLUMN_MEDIA_ID + ", -1) >= 0";
    private static final String MANUAL = "IFNULL(" + COLUMN_MEDIA_ID + ", -1) < 0";
    private static final String NOT_CANCELLED = COLUMN_STATUS + " != " + STATUS_CANCELLED;

    private final TransferDatabaseHelper transferDatabaseHelper;
    private final Context context;
    private final AutoUploadStore autoUploadStore;
    private final CancellableExecutor cancellableExecutor;
    private final Uri uploadQueueUri;
    private final Uri downloadQueueUri;

    public TransferQueueHelper(final TransferDatabaseHelper transferDatabaseHelper, final Context context,
                               final AutoUploadStore autoUploadStore, final CancellableExecutor cancellableExecutor) {
        this.transferDatabaseHelper = transferDatabaseHelper;
        this.context = context;
        this.autoUploadStore = autoUploadStore;
        this.cancellableExecutor = cancellableExecutor;
        final Uri base = Uri.parse("content://" + context.getPackageName() + ".transferqueue");
        this.uploadQueueUri = Uri.withAppendedPath(base, UPLOAD_QUEUE_TABLE);
        this.downloadQueueUri = Uri.withAppendedPath(base, DOWNLOAD_QUEUE_TABLE);
    }

    public Uri getUploadQueueUri() {
        return uploadQueueUri;
    }

    public Uri getDownloadQueueUri() {
        return downloadQueueUri;
    }

    // ---- workers

    /**
     * Starts the upload and download workers for the rows waiting in the queues.
     */
    public void startTransfers() {
        if (countUploads(COLUMN_STATUS + " = " + STATUS_PENDING) > 0) {
            new UploadWorker.InstantEnqueuer(context).enqueue();
        }
        if (count(DOWNLOAD_QUEUE_TABLE, COLUMN_STATUS + " = " + STATUS_PENDING) > 0) {
            new DownloadWorker.InstantEnqueuer(context).enqueue();
        }
    }

    public void kickTransferServices() {
        startTransfers();
    }

    // ---- offering

    public void offerUploadItem(final AccountId accountId, final String parentKey, final Source source, final String name,
                                final long size, @Nullable final ExternalShareContextWithPin shareContextWithPin) {
        final String dataUri = source.getUri().toString();
        // the photo backup finds the same media again until their upload finished
        if (count(UPLOAD_QUEUE_TABLE, COLUMN_DATA_URI + " = ? AND " + COLUMN_ACCOUNT + " = ? AND " + COLUMN_STATUS + " IN ("
                + STATUS_PENDING + ", " + STATUS_IN_PROGRESS + ")", dataUri, accountId.getValue()) > 0) {
            return;
        }
        final ContentValues values = new ContentValues();
        values.put(COLUMN_ACCOUNT, accountId.getValue());
        values.put(COLUMN_STATUS, STATUS_PENDING);
        values.put(COLUMN_FAILURE_COUNTER, 0);
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_SIZE, size);
        values.put(COLUMN_DATA_URI, dataUri);
        values.put(COLUMN_PARENT_KEY, parentKey);
        values.put(COLUMN_RESOURCE_KEY, source.getExistingResourceId());
        values.put(COLUMN_IS_NEW_FILE, source.getExistingResourceId() == null ? 1 : 0);
        values.put(COLUMN_FILE_TYPE, source.getFileType());
        if (source instanceof Source.Automatic) {
            final Source.Automatic automatic = (Source.Automatic) source;
            values.put(COLUMN_MEDIA_ID, automatic.getMediaId());
            values.put(COLUMN_DATE_TAKEN, automatic.getDateTaken());
            values.put(COLUMN_BUCKET_NAME, automatic.getBucketName());
        } else {
            values.put(COLUMN_MEDIA_ID, Source.UNDEFINED_MEDIA_ID);
        }
        if (shareContextWithPin != null) {
            values.put(COLUMN_SHARE_OWNER_ID, shareContextWithPin.getExternalShareContext().getOwnerId());
            values.put(COLUMN_SHARE_HASH, shareContextWithPin.getExternalShareContext().getShareHash());
            values.put(COLUMN_SHARE_PIN, shareContextWithPin.getPin());
        }
        getWritableDatabase().insert(UPLOAD_QUEUE_TABLE, null, values);
        notifyUploadQueueChanged();
    }

    /**
     * @return the id of the new queue row.
     */
    public String offerDownloadItem(final AccountId accountId, final Resource resource,
                                    @Nullable final ExternalShareContextWithPin shareContextWithPin) {
        final DownloadQueueRow row = new DownloadQueueRow(
                accountId,
                resource.getParentResourceId(),
                null,
                0,
                resource.getName(),
                resource.getResourceId(),
                resource.getSize(),
                DownloadResourceType.fromProperties(resource.isContainer()),
                STATUS_PENDING,
                resource.getDownloadUri(),
                resource.getETag(),
                shareContextWithPin != null ? shareContextWithPin.getExternalShareContext().getOwnerId() : null,
                shareContextWithPin != null ? shareContextWithPin.getExternalShareContext().getShareHash() : null,
                shareContextWithPin != null ? shareContextWithPin.getPin() : null);
        final long rowId = getWritableDatabase().insert(DOWNLOAD_QUEUE_TABLE, null, row.toContentValues());
        notifyDownloadQueueChanged();
        return String.valueOf(rowId);
    }

    // ---- taking

    /**
     * @return the oldest waiting upload, or null when none waits. Uploads of the photo backup wait
     * while it is paused.
     */
    @Nullable
    public TransferItem peekUploadItem() {
        String selection = COLUMN_STATUS + " = " + STATUS_PENDING;
        if (autoUploadStore.isPaused(System.currentTimeMillis())) {
            selection += " AND " + MANUAL;
        }
        try (Cursor cursor = getReadableDatabase().query(UPLOAD_QUEUE_TABLE, null, selection, null, null, null,
                COLUMN_ID + " ASC", "1")) {
            return cursor.moveToFirst() ? UploadItem.fromCursor(cursor) : null;
        }
    }

    /**
     * @return the oldest waiting download, or null when none waits.
     */
    @Nullable
    public TransferItem peekDownloadItem() {
        try (Cursor cursor = getReadableDatabase().query(DOWNLOAD_QUEUE_TABLE, null, COLUMN_STATUS + " = " + STATUS_PENDING,
                null, null, null, COLUMN_ID + " ASC", "1")) {
            return cursor.moveToFirst() ? new DownloadItem(DownloadQueueRow.fromCursor(cursor)) : null;
        }
    }

    /**
     * @return the status of a queue row, or {@link #STATUS_CANCELLED} when the row is gone.
     */
    public int getItemStatus(final Uri queueUri, final String dbRowId) {
        try (Cursor cursor = getReadableDatabase().query(queueUri.getLastPathSegment(), new String[]{COLUMN_STATUS},
                COLUMN_ID + " = ?", new String[]{dbRowId}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : STATUS_CANCELLED;
        }
    }

    // ---- updating

    public void updateDownloadItem(final String dbRowId, final DownloadQueueRow row) {
        getWritableDatabase().update(DOWNLOAD_QUEUE_TABLE, row.toContentValues(), COLUMN_ID + " = ?", new String[]{dbRowId});
        notifyDownloadQueueChanged();
    }

    /**
     * Writes the state of a running upload.
     */
    public void updateUploadItem(final String dbRowId, final int status, @Nullable final String failureType,
                                 final int failureCounter, final String name, final long size) {
        final ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, status);
        values.put(COLUMN_FAILURE_TYPE, failureType);
        values.put(COLUMN_FAILURE_COUNTER, failureCounter);
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_SIZE, size);
        getWritableDatabase().update(UPLOAD_QUEUE_TABLE, values, COLUMN_ID + " = ?", new String[]{dbRowId});
        notifyUploadQueueChanged();
    }

    public void markDownloadItemCancelled(final String dbRowId) {
        setStatus(DOWNLOAD_QUEUE_TABLE, STATUS_CANCELLED, COLUMN_ID + " = ?", dbRowId);
        notifyDownloadQueueChanged();
    }

    public void markAllDownloadItemsCancelled() {
        setStatus(DOWNLOAD_QUEUE_TABLE, STATUS_CANCELLED, COLUMN_STATUS + " IN (" + STATUS_PENDING + ", " + STATUS_IN_PROGRESS + ")");
        notifyDownloadQueueChanged();
    }

    public void markAllUploadItemsCancelled() {
        cancellableExecutor.cancel(BulkUploadEnqueuer.TAG_MANUAL_UPLOADS);
        cancellableExecutor.cancel(BulkUploadEnqueuer.TAG_AUTO_UPLOADS);
        setStatus(UPLOAD_QUEUE_TABLE, STATUS_CANCELLED, COLUMN_STATUS + " IN (" + STATUS_PENDING + ", " + STATUS_IN_PROGRESS + ")");
        notifyUploadQueueChanged();
    }

    /**
     * Cancels the photo backup's uploads, also those still being queued.
     */
    public void markAutoUploadItemsCancelled() {
        cancellableExecutor.cancel(BulkUploadEnqueuer.TAG_AUTO_UPLOADS);
        setStatus(UPLOAD_QUEUE_TABLE, STATUS_CANCELLED, AUTOMATIC + " AND " + COLUMN_STATUS + " IN ("
                + STATUS_PENDING + ", " + STATUS_IN_PROGRESS + ")");
        notifyUploadQueueChanged();
    }

    /**
     * Uploads that failed because the storage was full wait again, for example after the user got
     * more storage or emptied the trash.
     *
     * @return the number of uploads that wait again.
     */
    public int restartQuotaExceededUploadItems() {
        final int restarted = getWritableDatabase().update(UPLOAD_QUEUE_TABLE, restartValues(),
                COLUMN_STATUS + " = " + STATUS_FAILED + " AND " + COLUMN_FAILURE_TYPE + " = ?",
                new String[]{ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE.name()});
        notifyUploadQueueChanged();
        return restarted;
    }

    public void restartDownloadItem(final String dbRowId) {
        final ContentValues values = restartValues();
        getWritableDatabase().update(DOWNLOAD_QUEUE_TABLE, values, COLUMN_ID + " = ?", new String[]{dbRowId});
        notifyDownloadQueueChanged();
    }

    /**
     * Failed rows wait again, finished and cancelled rows are removed; in both queues.
     */
    public void clearErrorsAndFinishedInQueue() {
        clearErrorsAndFinished(null);
    }

    public void clearErrorsAndFinishedInQueue(final AccountId accountId) {
        clearErrorsAndFinished(accountId);
    }

    private void clearErrorsAndFinished(@Nullable final AccountId accountId) {
        final String accountSelection = accountId != null ? " AND " + COLUMN_ACCOUNT + " = ?" : "";
        final String[] args = accountId != null ? new String[]{accountId.getValue()} : null;
        final SQLiteDatabase db = getWritableDatabase();
        for (final String table : new String[]{UPLOAD_QUEUE_TABLE, DOWNLOAD_QUEUE_TABLE}) {
            db.update(table, restartValues(), COLUMN_STATUS + " = " + STATUS_FAILED + accountSelection, args);
            db.delete(table, COLUMN_STATUS + " IN (" + STATUS_FINISHED + ", " + STATUS_CANCELLED + ")" + accountSelection, args);
        }
        notifyUploadQueueChanged();
        notifyDownloadQueueChanged();
    }

    /**
     * Rows left running by an earlier process wait again.
     */
    public void clearProgressInQueue() {
        setInProgressToPending(null);
    }

    public void setInProgressToPending(@Nullable final AccountId accountId) {
        final String selection = COLUMN_STATUS + " = " + STATUS_IN_PROGRESS + (accountId != null ? " AND " + COLUMN_ACCOUNT + " = ?" : "");
        final String[] args = accountId != null ? new String[]{accountId.getValue()} : new String[0];
        setStatus(UPLOAD_QUEUE_TABLE, STATUS_PENDING, selection, args);
        setStatus(DOWNLOAD_QUEUE_TABLE, STATUS_PENDING, selection, args);
        notifyUploadQueueChanged();
        notifyDownloadQueueChanged();
    }

    public void removeFinishedUploadItems(final boolean isAutoUpload) {
        getWritableDatabase().delete(UPLOAD_QUEUE_TABLE, kind(isAutoUpload) + " AND " + COLUMN_STATUS + " IN ("
                + STATUS_FINISHED + ", " + STATUS_CANCELLED + ")", null);
        notifyUploadQueueChanged();
    }

    public void removeFinishedDownloadItems() {
        getWritableDatabase().delete(DOWNLOAD_QUEUE_TABLE, COLUMN_STATUS + " IN (" + STATUS_FINISHED + ", " + STATUS_CANCELLED + ")", null);
        notifyDownloadQueueChanged();
    }

    /**
     * Removes the waiting uploads of the given source URIs.
     */
    public void removePendingUploadItems(final Set<String> uris) {
        final SQLiteDatabase db = getWritableDatabase();
        for (final String uri : uris) {
            db.delete(UPLOAD_QUEUE_TABLE, COLUMN_DATA_URI + " = ? AND " + COLUMN_STATUS + " = " + STATUS_PENDING, new String[]{uri});
        }
        notifyUploadQueueChanged();
    }

    // ---- counts

    public int getNumberOfUploadItems(final boolean isAutoUpload) {
        return countUploads(kind(isAutoUpload) + " AND " + NOT_CANCELLED);
    }

    public int getNumberOfNonFinishedUploadItems(final boolean isAutoUpload) {
        return countUploads(kind(isAutoUpload) + " AND " + COLUMN_STATUS + " IN (" + STATUS_PENDING + ", "
                + STATUS_IN_PROGRESS + ", " + STATUS_FAILED + ")");
    }

    public int getNumberOfFinishedUploadItems(final boolean isAutoUpload) {
        return countUploads(kind(isAutoUpload) + " AND " + COLUMN_STATUS + " = " + STATUS_FINISHED);
    }

    public int getNumberOfPermanentlyFailedUploadItems(final boolean isAutoUpload) {
        return countUploads(kind(isAutoUpload) + " AND " + COLUMN_STATUS + " = " + STATUS_FAILED);
    }

    /**
     * Uploads that failed and wait for another try.
     */
    public int getNumberOfTemporarilyFailedUploadItems(final boolean isAutoUpload) {
        return countUploads(kind(isAutoUpload) + " AND " + COLUMN_STATUS + " = " + STATUS_PENDING + " AND "
                + COLUMN_FAILURE_COUNTER + " > 0");
    }

    public int getNumberOfDownloadItems() {
        return count(DOWNLOAD_QUEUE_TABLE, NOT_CANCELLED);
    }

    public int getNumberOfFinishedDownloadItems() {
        return count(DOWNLOAD_QUEUE_TABLE, COLUMN_STATUS + " = " + STATUS_FINISHED);
    }

    public int getNumberOfPermanentlyFailedDownloadItems() {
        return count(DOWNLOAD_QUEUE_TABLE, COLUMN_STATUS + " = " + STATUS_FAILED);
    }

    /**
     * @return the folder of the last finished upload, or null.
     */
    @Nullable
    public String getLastUploadedItemParentId(final boolean isAutoUpload) {
        try (Cursor cursor = getReadableDatabase().query(UPLOAD_QUEUE_TABLE, new String[]{COLUMN_PARENT_KEY},
                kind(isAutoUpload) + " AND " + COLUMN_STATUS + " = " + STATUS_FINISHED, null, null, null,
                COLUMN_ID + " DESC", "1")) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Whether an upload waits that may run over a mobile connection: the user's own uploads may,
     * the photo backup waits for Wi-Fi.
     */
    public boolean hasPendingUploadItemsForCellularConnection() {
        return countUploads(MANUAL + " AND " + COLUMN_STATUS + " = " + STATUS_PENDING) > 0;
    }

    public boolean hasQuotaExceededFailedItem() {
        return count(UPLOAD_QUEUE_TABLE, COLUMN_FAILURE_TYPE + " = ? AND " + COLUMN_STATUS + " != " + STATUS_FINISHED,
                ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE.name()) > 0;
    }

    // ---- the download queue screen

    public Loader<Cursor> getDownloadQueueCursorLoader() {
        return new QueueCursorLoader(context, this, DOWNLOAD_QUEUE_TABLE, downloadQueueUri);
    }

    public Loader<Cursor> getUploadQueueCursorLoader() {
        return new QueueCursorLoader(context, this, UPLOAD_QUEUE_TABLE, uploadQueueUri);
    }

    /**
     * The rows of a queue shown on its screen, oldest first.
     */
    Cursor queryVisibleRows(final String table) {
        return getReadableDatabase().query(table, null, NOT_CANCELLED, null, null, null, COLUMN_ID + " ASC");
    }

    // ---- helpers

    private static String kind(final boolean isAutoUpload) {
        return isAutoUpload ? AUTOMATIC : MANUAL;
    }

    private static ContentValues restartValues() {
        final ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, STATUS_PENDING);
        values.putNull(COLUMN_FAILURE_TYPE);
        values.put(COLUMN_FAILURE_COUNTER, 0);
        return values;
    }

    private void setStatus(final String table, final int status, final String selection, final String... args) {
        final ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, status);
        getWritableDatabase().update(table, values, selection, args);
    }

    private int countUploads(final String selection) {
        return count(UPLOAD_QUEUE_TABLE, selection);
    }

    private int count(final String table, final String selection, final String... args) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + table + " WHERE " + selection, args)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private SQLiteDatabase getReadableDatabase() {
        return transferDatabaseHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        return transferDatabaseHelper.getWritableDatabase();
    }

    public void notifyUploadQueueChanged() {
        context.getContentResolver().notifyChange(uploadQueueUri, null);
    }

    private void notifyDownloadQueueChanged() {
        context.getContentResolver().notifyChange(downloadQueueUri, null);
    }
}
