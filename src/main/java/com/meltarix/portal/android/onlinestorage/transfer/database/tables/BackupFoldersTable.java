package com.meltarix.portal.android.onlinestorage.transfer.database.tables;

import android.database.sqlite.SQLiteDatabase;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeMigrator;

/**
 * The device folders the photo backup knows, with the last backed-up media ids (columns of
 * {@link com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder}).
 */
public class BackupFoldersTable {

    public static final String TABLE_NAME = "Folders";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_LAST_PHOTO_ID = "last_photo_id";
    public static final String COLUMN_LAST_VIDEO_ID = "last_video_id";
    public static final String COLUMN_IS_ENABLED = "is_enabled";
    public static final String COLUMN_INCLUDE_SUBFOLDERS = "include_subfolders";
    public static final String COLUMN_SIZE_BYTES = "size_bytes";

    /** The database version that added {@link #COLUMN_SIZE_BYTES}. */
    public static final int VERSION_SIZE_BYTES = 2;

    private final BackupFolderSizeMigrator backupFolderSizeMigrator;

    public BackupFoldersTable(final BackupFolderSizeMigrator backupFolderSizeMigrator) {
        this.backupFolderSizeMigrator = backupFolderSizeMigrator;
    }

    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_NAME + " TEXT, "
                + COLUMN_PATH + " TEXT, "
                + COLUMN_LAST_PHOTO_ID + " INTEGER NOT NULL DEFAULT -1, "
                + COLUMN_LAST_VIDEO_ID + " INTEGER NOT NULL DEFAULT -1, "
                + COLUMN_IS_ENABLED + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_INCLUDE_SUBFOLDERS + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_SIZE_BYTES + " INTEGER NOT NULL DEFAULT 0)");
    }

    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        if (oldVersion < VERSION_SIZE_BYTES && newVersion >= VERSION_SIZE_BYTES) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_SIZE_BYTES + " INTEGER NOT NULL DEFAULT 0");
            backupFolderSizeMigrator.migrate(db);
        }
    }
}
