package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the photo backup's folders. The instances built by Dagger work on the transfer
 * database; {@link #getInstance(Context, AccountId)} opens the older per-account sync database,
 * which is only read to migrate it.
 */
public class SyncDatabaseHelper {

    private static final String LEGACY_DATABASE_PREFIX = "sync_";
    private static final String LEGACY_DATABASE_SUFFIX = ".db";

    private final SQLiteOpenHelper openHelper;

    public SyncDatabaseHelper(final TransferDatabaseHelper transferDatabaseHelper) {
        this.openHelper = transferDatabaseHelper;
    }

    private SyncDatabaseHelper(final SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /**
     * The per-account sync database of older versions, whose Folders table is migrated into the
     * transfer database.
     */
    public static SyncDatabaseHelper getInstance(final Context context, final AccountId accountId) {
        return new SyncDatabaseHelper(new LegacyOpenHelper(context, getDatabaseName(accountId)));
    }

    public static String getDatabaseName(final AccountId accountId) {
        return LEGACY_DATABASE_PREFIX + accountId.getValue() + LEGACY_DATABASE_SUFFIX;
    }

    public SQLiteDatabase getReadableDatabase() {
        return openHelper.getReadableDatabase();
    }

    public List<BackupFolder> queryAllFolders() {
        return queryFolders(null, null);
    }

    public List<BackupFolder> queryEnabledFolders() {
        return queryFolders(BackupFoldersTable.COLUMN_IS_ENABLED + " = ?", new String[]{"1"});
    }

    /**
     * @return the folder of the given media store bucket, or null when it is not known.
     */
    public BackupFolder queryFolder(final long bucketId) {
        final List<BackupFolder> folders = queryFolders(BackupFoldersTable.COLUMN_ID + " = ?", new String[]{String.valueOf(bucketId)});
        return folders.isEmpty() ? null : folders.get(0);
    }

    private List<BackupFolder> queryFolders(final String selection, final String[] selectionArgs) {
        final List<BackupFolder> folders = new ArrayList<>();
        try (Cursor cursor = openHelper.getReadableDatabase().query(BackupFoldersTable.TABLE_NAME, null, selection, selectionArgs,
                null, null, BackupFoldersTable.COLUMN_NAME + " COLLATE NOCASE ASC")) {
            while (cursor.moveToNext()) {
                folders.add(new BackupFolder(cursor));
            }
        }
        return folders;
    }

    /**
     * Writes the given folders; a folder not yet in the table is added.
     */
    public void updateFolders(final List<BackupFolder> folders) {
        final SQLiteDatabase db = openHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (final BackupFolder folder : folders) {
                db.insertWithOnConflict(BackupFoldersTable.TABLE_NAME, null, folder.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * @return the number of rows changed.
     */
    public long updateFolderBackupEnabled(final BackupFolder folder, final boolean enabled) {
        final ContentValues values = new ContentValues();
        values.put(BackupFoldersTable.COLUMN_IS_ENABLED, enabled ? 1 : 0);
        final long changed = openHelper.getWritableDatabase().update(BackupFoldersTable.TABLE_NAME, values,
                BackupFoldersTable.COLUMN_ID + " = ?", new String[]{String.valueOf(folder.getBucketId())});
        folder.setEnabled(enabled);
        return changed;
    }

    /**
     * Removes the folders whose buckets are gone from the device.
     */
    public void deleteFolders(final List<BackupFolder> folders) {
        final SQLiteDatabase db = openHelper.getWritableDatabase();
        for (final BackupFolder folder : folders) {
            db.delete(BackupFoldersTable.TABLE_NAME, BackupFoldersTable.COLUMN_ID + " = ?", new String[]{String.valueOf(folder.getBucketId())});
        }
    }

    /**
     * Forgets which media were backed up, so the next run looks at every photo and video again
     * (the server side skips files it already holds).
     */
    public void resetAllMediaIds() {
        final ContentValues values = new ContentValues();
        values.put(BackupFoldersTable.COLUMN_LAST_PHOTO_ID, -1);
        values.put(BackupFoldersTable.COLUMN_LAST_VIDEO_ID, -1);
        openHelper.getWritableDatabase().update(BackupFoldersTable.TABLE_NAME, values, null, null);
    }

    public void emptyDatabase() {
        openHelper.getWritableDatabase().delete(BackupFoldersTable.TABLE_NAME, null, null);
    }

    private static final class LegacyOpenHelper extends SQLiteOpenHelper {

        LegacyOpenHelper(final Context context, final String name) {
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + BackupFoldersTable.TABLE_NAME + " ("
                    + BackupFoldersTable.COLUMN_ID + " INTEGER PRIMARY KEY, "
                    + BackupFoldersTable.COLUMN_NAME + " TEXT, "
                    + BackupFoldersTable.COLUMN_PATH + " TEXT, "
                    + BackupFoldersTable.COLUMN_LAST_PHOTO_ID + " INTEGER, "
                    + BackupFoldersTable.COLUMN_LAST_VIDEO_ID + " INTEGER, "
                    + BackupFoldersTable.COLUMN_IS_ENABLED + " INTEGER)");
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            // one version only
        }
    }
}
