package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable;

/**
 * Fills the size column of the folders that were stored before the size was kept.
 */
public class BackupFolderSizeMigrator {

    private final BackupFolderSizeHelper backupFolderSizeHelper;

    public BackupFolderSizeMigrator(final BackupFolderSizeHelper backupFolderSizeHelper) {
        this.backupFolderSizeHelper = backupFolderSizeHelper;
    }

    public void migrate(final SQLiteDatabase db) {
        try (Cursor cursor = db.query(BackupFoldersTable.TABLE_NAME, new String[]{BackupFoldersTable.COLUMN_ID},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                final long bucketId = cursor.getLong(0);
                final ContentValues values = new ContentValues();
                values.put(BackupFoldersTable.COLUMN_SIZE_BYTES, backupFolderSizeHelper.getFolderSize(bucketId));
                db.update(BackupFoldersTable.TABLE_NAME, values, BackupFoldersTable.COLUMN_ID + " = ?",
                        new String[]{String.valueOf(bucketId)});
            }
        }
    }
}
