/*
 * Moves upload and download queue rows, and media backup folder rows when there are any, from an
 * account's old single-account databases into the shared transfer database. needToMigrate looks
 * for an upload_queue table in the RestFS database. The migration then attaches the old databases
 * to the writable transfer database and copies all rows in one transaction. The old tables and
 * folder files are removed only after a successful copy, and transfers are reset and restarted
 * either way.
 */
package com.meltarix.portal.android.onlinestorage.application.migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import java.io.File;

import timber.log.Timber;

public class DatabaseMigrationManager implements MigrationManager {

    /**
     * Schema names given to the attached databases; the ATTACH statements and the FROM clauses of
     * the copy queries must use the same alias.
     */
    private static final String RESTFS_DB_ALIAS = "restfsDb";
    private static final String FOLDER_DB_ALIAS = "folderDb";

    private final Context context;
    private final TransferDatabaseHelper transferDatabaseHelper;

    private final AccountId selectedAccountId;
    private final TransferQueueHelper transferQueueHelper;

    /**
     * Account id of the sync database from before accounts existed; its folders are migrated when
     * the selected account's own sync database has none.
     */
    private static final AccountId LEGACY_UNKNOWN_USER = new AccountId("Unknown_User");

    DatabaseMigrationManager(Context context, HostAccount account, TransferQueueHelper transferQueueHelper, TransferDatabaseHelper transferDatabaseHelper) {
        this.context = context;
        this.selectedAccountId = new AccountId(account.getUuid());
        this.transferDatabaseHelper = transferDatabaseHelper;
        this.transferQueueHelper = transferQueueHelper;
    }

    @Override
    public void mayStartMigration() {
        if (needToMigrate()) {
            migrateSingleAccountDatabaseToMultiAccount();
        }
    }

    /**
     * Returns true when sqlite_master of the RestFS database lists an upload_queue table;
     * cleanRestFSDatabase drops that table, so after a successful migration this returns false and
     * the copy is not repeated. Errors while opening the database are not caught here.
     */
    boolean needToMigrate() {
        boolean needToMigrate = false;

        RestFSDatabaseHelper restFSDatabaseHelper = RestFSDatabaseHelper.getInstance(context, selectedAccountId);
        Cursor cursor = null;

        SQLiteDatabase database = null;
        try {
            database = restFSDatabaseHelper.getReadableDatabase();

            String sqlQuery = "select DISTINCT tbl_name from sqlite_master where tbl_name = 'upload_queue'";

            cursor = database.rawQuery(sqlQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                // The old single account upload_queue table still exists.
                needToMigrate = true;
            }
        } finally {
            Io.closeQuietly(database);
            Io.closeQuietly(cursor);
        }

        return needToMigrate;
    }

    /**
     * Order matters: rows are copied into main first, then the sources are cleaned, then transfers
     * are restarted. A SQLiteException while copying is only logged, the cleanup is skipped so
     * the sources stay for a later run, and the restart step still runs.
     */
    void migrateSingleAccountDatabaseToMultiAccount() {
        boolean hasFolderDatabase = false;
        boolean migrated = false;

        String folderDatabasePath = getFolderDatabasePath();
        String restFSDatabasePath = getRestFSDatabasePath();

        SQLiteDatabase database = null;
        try {
            // main in the copy queries refers to this transfer database; attaching the RestFS and
            // folder databases to it lets a single INSERT ... SELECT read from one file and write
            // into another.
            database = transferDatabaseHelper.getWritableDatabase();
            Timber.d("try to attach dbs  %s & %s", restFSDatabasePath, folderDatabasePath);

            database.execSQL("ATTACH '" + restFSDatabasePath + "' AS '" + RESTFS_DB_ALIAS + "'");

            //May be no folder database yet -> dont join it, but process other parts.
            if (folderDatabasePath != null) {
                database.execSQL("ATTACH '" + folderDatabasePath + "' AS '" + FOLDER_DB_ALIAS + "'");
                hasFolderDatabase = true;
            }

            // Reached only after every ATTACH succeeded; a failing ATTACH throws SQLiteException,
            // skips the copy and leaves migrated false.
            executeMigrationStatements(hasFolderDatabase, database);
            migrated = true;
            Timber.d("finished migration");
        } catch (SQLiteException sqLiteException) {
            Timber.e(sqLiteException, "something happened while migration");
        } finally {
            Io.closeQuietly(database);
        }

        if (migrated) {
            cleanSingleAccountDatabases(folderDatabasePath);
        }
        restartTransferService();
    }

    /**
     * Cleans up the old single account databases including RestFS and the Legacy SyncDatabaseHelper.
     */
    void cleanSingleAccountDatabases(String folderDatabasePath) {
        cleanRestFSDatabase();

        // folderDatabasePath is null when neither sync database had folders, so nothing was copied
        // from them and their files are kept.
        if (folderDatabasePath != null) {
            cleanFolderDatabaseFile();
        }
    }

    /**
     * Removes the single account RestFS tables from the database
     */
    private void cleanRestFSDatabase() {
        SQLiteDatabase database = null;
        try {
            RestFSDatabaseHelper restFSDatabaseHelper = RestFSDatabaseHelper.getInstance(context, selectedAccountId);
            database = restFSDatabaseHelper.getWritableDatabase();
            // IF EXISTS makes each drop a no-op when that table is already missing.
            database.execSQL("DROP TABLE IF EXISTS upload_queue");
            database.execSQL("DROP TABLE IF EXISTS download_queue");

            Timber.d("dropped old upload_queue & download_queue tables");
        } finally {
            Io.closeQuietly(database);
        }
    }

    /**
     * Deletes both the selected account's and the legacy sync database file, whichever one the
     * folders were copied from; File.delete returns false for a missing file, which is only
     * logged.
     */
    private void cleanFolderDatabaseFile() {
        File userFolderDatabaseFile = getSyncDatabasePath(selectedAccountId);
        File unknownUserFolderDatabaseFile = getSyncDatabasePath(LEGACY_UNKNOWN_USER);

        boolean deletedFile = userFolderDatabaseFile.delete();
        Timber.d("removed old userFolderDatabaseFile%s", deletedFile);

        boolean deletedUnknownUserFile = unknownUserFolderDatabaseFile.delete();
        Timber.d("removed old unknownUserFolderDatabaseFile%s", deletedUnknownUserFile);
    }

    void restartTransferService() {
        // Copied rows keep their old status, so transfers marked in progress are set back to
        // pending before errors and finished entries are cleared and the transfer services are
        // kicked.
        transferQueueHelper.setInProgressToPending(selectedAccountId);
        transferQueueHelper.clearErrorsAndFinishedInQueue(selectedAccountId);
        transferQueueHelper.kickTransferServices();
    }

    private File getSyncDatabasePath(AccountId accountId) {
        String name = SyncDatabaseHelper.getDatabaseName(accountId);

        return context.getDatabasePath(name);
    }

    /**
     * Prefers the selected account's sync database over the legacy Unknown_User one, taking the
     * first whose Folders table has rows; for example, an empty account database and a legacy one
     * with three folders yield the legacy file's path. Returns null when both are empty.
     */
    String getFolderDatabasePath() {
        String databasePath = null;
        if (containsFolders(SyncDatabaseHelper.getInstance(context, selectedAccountId))) {
            Timber.d("userAware database has values");
            databasePath = getSyncDatabasePath(selectedAccountId).getAbsolutePath();
        } else if (containsFolders(SyncDatabaseHelper.getInstance(context, LEGACY_UNKNOWN_USER))) {
            Timber.d("Unknown_User database has values");
            databasePath = getSyncDatabasePath(LEGACY_UNKNOWN_USER).getAbsolutePath();
        }

        return databasePath;
    }

    String getRestFSDatabasePath() {
        String name = RestFSDatabaseHelper.getDatabaseName(selectedAccountId);
        File dbFile = context.getDatabasePath(name);

        return dbFile.getAbsolutePath();
    }

    /**
     * Queries every Folders row only to read the count; true when there is at least one row.
     */
    private boolean containsFolders(SyncDatabaseHelper syncDatabaseHelper) {
        boolean result = false;
        SQLiteDatabase database = null;
        Cursor folderCursor = null;

        try {
            database = syncDatabaseHelper.getReadableDatabase();
            folderCursor = database.query("Folders",
                null, null, null, null, null, null);

            if (folderCursor != null) {
                Timber.d("getCount: %s", folderCursor.getCount());
                if (folderCursor.getCount() > 0) {
                    result = true;
                }
            }
        } finally {
            Io.closeQuietly(database);
            Io.closeQuietly(folderCursor);
        }

        return result;
    }

    private void executeMigrationStatements(boolean hasFolderDatabase, SQLiteDatabase database) {
        // The inserts share one transaction: if any execSQL throws, endTransaction runs without
        // setTransactionSuccessful and rolls back every insert, so the transfer database never
        // keeps a partial copy.
        database.beginTransaction();

        try {
            String downloadQuery = createDownloadTableMigrationSQL();
            database.execSQL(downloadQuery);

            String uploadQuery = createUploadTableMigrationSQL();
            database.execSQL(uploadQuery);

            if (hasFolderDatabase) {
                String folderQuery = createFolderDatabaseMigrationSQL();
                database.execSQL(folderQuery);
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Copies every row of the attached upload_queue by column name, setting the account column to
     * the string form of selectedAccountId and file_type to the literal '-1' for every row.
     */
    String createUploadTableMigrationSQL() {
        return "Insert into main.upload_queue"
            + "(account, status, failureType, failureCounter, name, size, dataUri, cacheDataUri, parentKey, conflictResolution, "
            + "resourceKey, uploadUrl, checksum, is_new_file, media_id, file_type) "

            + "select '" + selectedAccountId + "', status, failureType, failureCounter, name, size, dataUri, cacheDataUri, "
            + "parentKey, conflictResolution, resourceKey, uploadUrl, checksum, is_new_file, media_id, '-1' from " + RESTFS_DB_ALIAS + ".upload_queue;";
    }

    /**
     * Same pattern for download_queue: account takes the string form of selectedAccountId and the
     * other ten columns are copied unchanged.
     */
    String createDownloadTableMigrationSQL() {
        return "Insert into main.download_queue"
            + "(account, status, failureType, failureCounter, name, size, resourceType, "
            + "resourceKey, parentKey, downloadUrl, eTag) "

            + "select '" + selectedAccountId + "', status, failureType, failureCounter, name, size, resourceType, resourceKey,"
            + " parentKey, downloadUrl, eTag from " + RESTFS_DB_ALIAS + ".download_queue;";
    }

    /**
     * Copies Folders rows with their id values unchanged; unlike the queue copies, no account
     * column is written.
     */
    private String createFolderDatabaseMigrationSQL() {
        return "Insert into main.Folders"
            + "(id, name, path, last_photo_id, last_video_id, is_enabled) "

            + "select id, name, path, last_photo_id, last_video_id, is_enabled"
            + " from " + FOLDER_DB_ALIAS + ".Folders;";
    }

}
