package com.meltarix.portal.android.onlinestorage.transfer.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

/**
 * One row of the download queue.
 */
public class DownloadQueueRow {

    private final String id;
    private final AccountId accountId;
    private final String parentKey;
    private final String failureType;
    private final int failureCounter;
    private final String name;
    private final String resourceId;
    private final long size;
    private final DownloadResourceType resourceType;
    private final int status;
    private final String downloadUrl;
    private final String etag;
    private final String shareOwnerId;
    private final String shareHash;
    private final String sharePin;

    public DownloadQueueRow(AccountId accountId, String parentKey, String failureType, int failureCounter, String name,
                            String resourceId, long size, DownloadResourceType resourceType, int status, String downloadUrl,
                            String etag, String shareOwnerId, String shareHash, String sharePin) {
        this(null, accountId, parentKey, failureType, failureCounter, name, resourceId, size, resourceType, status,
                downloadUrl, etag, shareOwnerId, shareHash, sharePin);
    }

    private DownloadQueueRow(String id, AccountId accountId, String parentKey, String failureType, int failureCounter,
                             String name, String resourceId, long size, DownloadResourceType resourceType, int status,
                             String downloadUrl, String etag, String shareOwnerId, String shareHash, String sharePin) {
        this.id = id;
        this.accountId = accountId;
        this.parentKey = parentKey;
        this.failureType = failureType;
        this.failureCounter = failureCounter;
        this.name = name;
        this.resourceId = resourceId;
        this.size = size;
        this.resourceType = resourceType;
        this.status = status;
        this.downloadUrl = downloadUrl;
        this.etag = etag;
        this.shareOwnerId = shareOwnerId;
        this.shareHash = shareHash;
        this.sharePin = sharePin;
    }

    /**
     * Reads the current row of a download queue cursor.
     */
    public static DownloadQueueRow fromCursor(final Cursor cursor) {
        final String type = string(cursor, TransferDatabaseHelper.COLUMN_RESOURCE_TYPE);
        return new DownloadQueueRow(
                string(cursor, TransferDatabaseHelper.COLUMN_ID),
                new AccountId(string(cursor, TransferDatabaseHelper.COLUMN_ACCOUNT)),
                string(cursor, TransferDatabaseHelper.COLUMN_PARENT_KEY),
                string(cursor, TransferDatabaseHelper.COLUMN_FAILURE_TYPE),
                cursor.getInt(cursor.getColumnIndexOrThrow(TransferDatabaseHelper.COLUMN_FAILURE_COUNTER)),
                string(cursor, TransferDatabaseHelper.COLUMN_NAME),
                string(cursor, TransferDatabaseHelper.COLUMN_RESOURCE_KEY),
                cursor.getLong(cursor.getColumnIndexOrThrow(TransferDatabaseHelper.COLUMN_SIZE)),
                DownloadResourceType.DIRECTORY.name().equals(type) ? DownloadResourceType.DIRECTORY : DownloadResourceType.FILE,
                cursor.getInt(cursor.getColumnIndexOrThrow(TransferDatabaseHelper.COLUMN_STATUS)),
                string(cursor, TransferDatabaseHelper.COLUMN_DOWNLOAD_URL),
                string(cursor, TransferDatabaseHelper.COLUMN_ETAG),
                string(cursor, TransferDatabaseHelper.COLUMN_SHARE_OWNER_ID),
                string(cursor, TransferDatabaseHelper.COLUMN_SHARE_HASH),
                string(cursor, TransferDatabaseHelper.COLUMN_SHARE_PIN));
    }

    private static String string(final Cursor cursor, final String column) {
        final int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put(TransferDatabaseHelper.COLUMN_ACCOUNT, accountId.getValue());
        values.put(TransferDatabaseHelper.COLUMN_PARENT_KEY, parentKey);
        values.put(TransferDatabaseHelper.COLUMN_FAILURE_TYPE, failureType);
        values.put(TransferDatabaseHelper.COLUMN_FAILURE_COUNTER, failureCounter);
        values.put(TransferDatabaseHelper.COLUMN_NAME, name);
        values.put(TransferDatabaseHelper.COLUMN_RESOURCE_KEY, resourceId);
        values.put(TransferDatabaseHelper.COLUMN_SIZE, size);
        values.put(TransferDatabaseHelper.COLUMN_RESOURCE_TYPE, resourceType.name());
        values.put(TransferDatabaseHelper.COLUMN_STATUS, status);
        values.put(TransferDatabaseHelper.COLUMN_DOWNLOAD_URL, downloadUrl);
        values.put(TransferDatabaseHelper.COLUMN_ETAG, etag);
        values.put(TransferDatabaseHelper.COLUMN_SHARE_OWNER_ID, shareOwnerId);
        values.put(TransferDatabaseHelper.COLUMN_SHARE_HASH, shareHash);
        values.put(TransferDatabaseHelper.COLUMN_SHARE_PIN, sharePin);
        return values;
    }

    /** The row id in the queue table; null for a row not read from the table. */
    public String getId() {
        return id;
    }

    public AccountId getAccount() {
        return accountId;
    }

    public String getParentKey() {
        return parentKey;
    }

    public String getFailureType() {
        return failureType;
    }

    public int getFailureCounter() {
        return failureCounter;
    }

    public String getName() {
        return name;
    }

    public String getResourceId() {
        return resourceId;
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public boolean isDirectory() {
        return resourceType == DownloadResourceType.DIRECTORY;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getEtag() {
        return etag;
    }

    public String getShareOwnerId() {
        return shareOwnerId;
    }

    public String getShareHash() {
        return shareHash;
    }

    public String getSharePin() {
        return sharePin;
    }
}
