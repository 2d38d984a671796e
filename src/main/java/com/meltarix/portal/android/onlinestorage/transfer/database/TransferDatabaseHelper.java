package com.meltarix.portal.android.onlinestorage.transfer.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable;

/**
 * The database of all accounts' transfers: the upload queue, the download queue and the photo
 * backup's folders.
 */
public class TransferDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "transfers.db";
    private static final int DATABASE_VERSION = BackupFoldersTable.VERSION_SIZE_BYTES;

    public static final String UPLOAD_QUEUE_TABLE = "upload_queue";
    public static final String DOWNLOAD_QUEUE_TABLE = "download_queue";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_ACCOUNT = "account";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_FAILURE_TYPE = "failureType";
    public static final String COLUMN_FAILURE_COUNTER = "failureCounter";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_PARENT_KEY = "parentKey";
    public static final String COLUMN_RESOURCE_KEY = "resourceKey";
    public static final String COLUMN_SHARE_OWNER_ID = "shareOwnerId";
    public static final String COLUMN_SHARE_HASH = "shareHash";
    public static final String COLUMN_SHARE_PIN = "sharePin";

    // upload queue only
    public static final String COLUMN_DATA_URI = "dataUri";
    public static final String COLUMN_CACHE_DATA_URI = "cacheDataUri";
    public static final String COLUMN_CONFLICT_RESOLUTION = "conflictResolution";
    public static final String COLUMN_UPLOAD_URL = "uploadUrl";
    public static final String COLUMN_CHECKSUM = "checksum";
    public static final String COLUMN_IS_NEW_FILE = "is_new_file";
    public static final String COLUMN_MEDIA_ID = "media_id";
    public static final String COLUMN_FILE_TYPE = "file_type";
    public static final String COLUMN_DATE_TAKEN = "date_taken";
    public static final String COLUMN_BUCKET_NAME = "bucket_name";

    // download queue only
    public static final String COLUMN_RESOURCE_TYPE = "resourceType";
    public static final String COLUMN_DOWNLOAD_URL = "downloadUrl";
    public static final String COLUMN_ETAG = "eTag";

    private final Context context;
    private final BackupFoldersTable backupFoldersTable;

    public TransferDatabaseHelper(final Context context, final BackupFoldersTable backupFoldersTable) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        this.backupFoldersTable = backupFoldersTable;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + UPLOAD_QUEUE_TABLE + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_ACCOUNT + " TEXT NOT NULL, "
                + COLUMN_STATUS + " INTEGER NOT NULL, "
                + COLUMN_FAILURE_TYPE + " TEXT, "
                + COLUMN_FAILURE_COUNTER + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_NAME + " TEXT, "
                + COLUMN_SIZE + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_DATA_URI + " TEXT, "
                + COLUMN_CACHE_DATA_URI + " TEXT, "
                + COLUMN_PARENT_KEY + " TEXT, "
                + COLUMN_CONFLICT_RESOLUTION + " TEXT, "
                + COLUMN_RESOURCE_KEY + " TEXT, "
                + COLUMN_UPLOAD_URL + " TEXT, "
                + COLUMN_CHECKSUM + " TEXT, "
                + COLUMN_IS_NEW_FILE + " INTEGER NOT NULL DEFAULT 1, "
                + COLUMN_MEDIA_ID + " INTEGER NOT NULL DEFAULT -1, "
                + COLUMN_FILE_TYPE + " INTEGER NOT NULL DEFAULT -1, "
                + COLUMN_DATE_TAKEN + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_BUCKET_NAME + " TEXT, "
                + COLUMN_SHARE_OWNER_ID + " TEXT, "
                + COLUMN_SHARE_HASH + " TEXT, "
                + COLUMN_SHARE_PIN + " TEXT)");
        db.execSQL("CREATE TABLE " + DOWNLOAD_QUEUE_TABLE + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_ACCOUNT + " TEXT NOT NULL, "
                + COLUMN_STATUS + " INTEGER NOT NULL, "
                + COLUMN_FAILURE_TYPE + " TEXT, "
                + COLUMN_FAILURE_COUNTER + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_NAME + " TEXT, "
                + COLUMN_SIZE + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_RESOURCE_TYPE + " TEXT, "
                + COLUMN_RESOURCE_KEY + " TEXT, "
                + COLUMN_PARENT_KEY + " TEXT, "
                + COLUMN_DOWNLOAD_URL + " TEXT, "
                + COLUMN_ETAG + " TEXT, "
                + COLUMN_SHARE_OWNER_ID + " TEXT, "
                + COLUMN_SHARE_HASH + " TEXT, "
                + COLUMN_SHARE_PIN + " TEXT)");
        backupFoldersTable.onCreate(db);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        backupFoldersTable.onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Closes and deletes the database file, with all queues and folders.
     */
    public void deleteDatabaseFile() {
        close();
        context.deleteDatabase(DATABASE_NAME);
    }
}
