package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import java.util.HashMap;
import java.util.Map;

/**
 * One SQLite database per account, mirroring the RestFS resources the app has seen.
 */
public class RestFSDatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_PREFIX = "restfs_";
    private static final String DATABASE_SUFFIX = ".db";

    public static final String TABLE_RESOURCE = "resource";
    public static final String TABLE_RESOURCE_META = "resource_meta";
    public static final String TABLE_RESOURCE_SHARE = "resource_share";
    public static final String TABLE_RESOURCE_EXIF = "resource_exif";
    public static final String TABLE_CONTAINER = "container";
    public static final String TABLE_USERINFO_ACCOUNT = "userinfo_account";
    public static final String TABLE_USERINFO_SETTINGS = "userinfo_settings";
    public static final String TABLE_USERINFO_QUOTAS = "userinfo_quotas";
    public static final String TABLE_USERINFO_LIMITS = "userinfo_limits";
    public static final String TABLE_USERINFO_ALIASES = "userinfo_aliases";

    private static final Map<AccountId, RestFSDatabaseHelper> INSTANCES = new HashMap<>();

    private final AccountId accountId;

    private RestFSDatabaseHelper(Context context, AccountId accountId) {
        super(context.getApplicationContext(), getDatabaseName(accountId), null, DATABASE_VERSION);
        this.accountId = accountId;
    }

    public static RestFSDatabaseHelper getInstance(Context context, AccountId accountId) {
        synchronized (INSTANCES) {
            RestFSDatabaseHelper helper = INSTANCES.get(accountId);
            if (helper == null) {
                helper = new RestFSDatabaseHelper(context, accountId);
                INSTANCES.put(accountId, helper);
            }
            return helper;
        }
    }

    public static String getDatabaseName(AccountId accountId) {
        return DATABASE_PREFIX + accountId.toString() + DATABASE_SUFFIX;
    }

    /** Deletes the account's database file (release the helper first). */
    public static boolean deleteDatabase(Context context, AccountId accountId) {
        return context.getApplicationContext().deleteDatabase(getDatabaseName(accountId));
    }

    /** Closes the database and forgets this helper, so the next getInstance opens a fresh one. */
    public void release() {
        synchronized (INSTANCES) {
            INSTANCES.remove(accountId);
        }
        close();
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        db.enableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_RESOURCE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "resourceURI TEXT NOT NULL UNIQUE, "
                + "name TEXT, "
                + "resourceType TEXT, "
                + "contentETag TEXT, "
                + "metaETag TEXT, "
                + "headerETag TEXT, "
                + "synced_etag TEXT, "
                + "creationMillis INTEGER NOT NULL DEFAULT 0, "
                + "creationTimeGMT INTEGER, "
                + "modificationMillis INTEGER NOT NULL DEFAULT 0, "
                + "size INTEGER NOT NULL DEFAULT 0, "
                + "version INTEGER NOT NULL DEFAULT 0, "
                + "keep_offline INTEGER NOT NULL DEFAULT 0, "
                + "mimetype TEXT, "
                + "description TEXT, "
                + "malware TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_RESOURCE_META + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "resource_id TEXT NOT NULL UNIQUE, "
                + "thumbnailURI TEXT, "
                + "downloadURI TEXT, "
                + "uploadURI TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_RESOURCE_SHARE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "resource_id TEXT NOT NULL UNIQUE, "
                + "shareUri TEXT, "
                + "writable INTEGER NOT NULL DEFAULT 0, "
                + "notificationsEnabled INTEGER NOT NULL DEFAULT 0, "
                + "hasPin INTEGER NOT NULL DEFAULT 0, "
                + "expirationMillis INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_RESOURCE_EXIF + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "resource_id TEXT NOT NULL, "
                + "exif_tag_hex TEXT NOT NULL, "
                + "exif_value TEXT, "
                + "UNIQUE (resource_id, exif_tag_hex))");
        db.execSQL("CREATE TABLE " + TABLE_CONTAINER + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "parent_id TEXT NOT NULL, "
                + "child_id TEXT NOT NULL, "
                + "UNIQUE (parent_id, child_id))");
        db.execSQL("CREATE INDEX container_child ON " + TABLE_CONTAINER + " (child_id)");
        db.execSQL("CREATE TABLE " + TABLE_USERINFO_ACCOUNT + " ("
                + "_id INTEGER PRIMARY KEY CHECK (_id = 1), "
                + "language TEXT, "
                + "lastAccessMillis INTEGER, "
                + "systemVersion INTEGER, "
                + "schemaVersion INTEGER, "
                + "osServiceId TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_USERINFO_SETTINGS + " ("
                + "_id INTEGER PRIMARY KEY CHECK (_id = 1), "
                + "reverseGeocodingFullyIndexed INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_USERINFO_LIMITS + " ("
                + "_id INTEGER PRIMARY KEY CHECK (_id = 1), "
                + "fileSize INTEGER, "
                + "pathLength INTEGER, "
                + "resourcesPerContainer INTEGER, "
                + "maxGuestsPerRequest INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_USERINFO_QUOTAS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "quota TEXT NOT NULL UNIQUE, "
                + "current INTEGER NOT NULL DEFAULT 0, "
                + "max INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + TABLE_USERINFO_ALIASES + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "alias TEXT NOT NULL UNIQUE, "
                + "resource_id TEXT NOT NULL)");
        // A deleted resource takes its meta, share, exif and container links with it.
        db.execSQL("CREATE TRIGGER resource_deleted AFTER DELETE ON " + TABLE_RESOURCE + " BEGIN "
                + "DELETE FROM " + TABLE_RESOURCE_META + " WHERE resource_id = OLD.resourceURI; "
                + "DELETE FROM " + TABLE_RESOURCE_SHARE + " WHERE resource_id = OLD.resourceURI; "
                + "DELETE FROM " + TABLE_RESOURCE_EXIF + " WHERE resource_id = OLD.resourceURI; "
                + "DELETE FROM " + TABLE_CONTAINER + " WHERE child_id = OLD.resourceURI OR parent_id = OLD.resourceURI; "
                + "END");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only one schema version exists so far.
    }
}
