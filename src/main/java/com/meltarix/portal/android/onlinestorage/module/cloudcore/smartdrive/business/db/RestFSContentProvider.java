package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper.TABLE_CONTAINER;
import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper.TABLE_RESOURCE;
import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper.TABLE_RESOURCE_EXIF;
import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper.TABLE_RESOURCE_META;
import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper.TABLE_RESOURCE_SHARE;
import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper.TABLE_USERINFO_ACCOUNT;
import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper.TABLE_USERINFO_ALIASES;
import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper.TABLE_USERINFO_LIMITS;
import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper.TABLE_USERINFO_QUOTAS;
import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper.TABLE_USERINFO_SETTINGS;

/**
 * Local RestFS store. URIs are described in {@link Contract}; the first path segment is the
 * account id, which selects the account's {@link RestFSDatabaseHelper}.
 */
public class RestFSContentProvider extends ContentProvider {

    private static final Map<String, String> RESOURCE_PROJECTION = new HashMap<>();

    static {
        String[] resourceColumns = {"resourceURI", "name", "resourceType", "contentETag", "metaETag",
                "headerETag", "synced_etag", "creationMillis", "creationTimeGMT", "modificationMillis", "size",
                "version", "keep_offline", "mimetype", "description", "malware"};
        RESOURCE_PROJECTION.put("_id", TABLE_RESOURCE + "._id AS _id");
        for (String column : resourceColumns) {
            RESOURCE_PROJECTION.put(column, TABLE_RESOURCE + "." + column + " AS " + column);
        }
        for (String column : new String[]{"thumbnailURI", "downloadURI", "uploadURI"}) {
            RESOURCE_PROJECTION.put(column, TABLE_RESOURCE_META + "." + column + " AS " + column);
        }
        RESOURCE_PROJECTION.put("resource_share_id", TABLE_RESOURCE_SHARE + "._id AS resource_share_id");
        for (String column : new String[]{"shareUri", "writable", "notificationsEnabled", "hasPin", "expirationMillis"}) {
            RESOURCE_PROJECTION.put(column, TABLE_RESOURCE_SHARE + "." + column + " AS " + column);
        }
        RESOURCE_PROJECTION.put("parent_id", TABLE_CONTAINER + ".parent_id AS parent_id");
    }

    /**
     * Query over resources joined with their meta, share and (first) parent link. With a parent id
     * only the children of that container are selected.
     */
    public static SQLiteQueryBuilder buildBaseQueryWithChildren(@Nullable String parentId) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLE_RESOURCE
                + " LEFT JOIN " + TABLE_RESOURCE_META + " ON " + TABLE_RESOURCE + ".resourceURI = " + TABLE_RESOURCE_META + ".resource_id"
                + " LEFT JOIN " + TABLE_RESOURCE_SHARE + " ON " + TABLE_RESOURCE + ".resourceURI = " + TABLE_RESOURCE_SHARE + ".resource_id"
                + " LEFT JOIN " + TABLE_CONTAINER + " ON " + TABLE_RESOURCE + ".resourceURI = " + TABLE_CONTAINER + ".child_id");
        builder.setProjectionMap(RESOURCE_PROJECTION);
        if (parentId != null) {
            builder.appendWhere(TABLE_CONTAINER + ".parent_id = ");
            builder.appendWhereEscapeString(parentId);
        }
        return builder;
    }

    private enum Target {
        RESOURCES(TABLE_RESOURCE, "resourceURI"),
        RESOURCE_ID(TABLE_RESOURCE, "resourceURI"),
        RESOURCE_UPSERT(TABLE_RESOURCE, "resourceURI"),
        RESOURCE_TRY_INSERT(TABLE_RESOURCE, "resourceURI"),
        META(TABLE_RESOURCE_META, "resource_id"),
        META_UPSERT(TABLE_RESOURCE_META, "resource_id"),
        SHARE(TABLE_RESOURCE_SHARE, "resource_id"),
        SHARE_UPSERT(TABLE_RESOURCE_SHARE, "resource_id"),
        EXIF(TABLE_RESOURCE_EXIF, "resource_id", "exif_tag_hex"),
        EXIF_UPSERT(TABLE_RESOURCE_EXIF, "resource_id", "exif_tag_hex"),
        CONTAINERS(TABLE_CONTAINER, "parent_id", "child_id"),
        CONTAINER_UPSERT(TABLE_CONTAINER, "parent_id", "child_id"),
        CONTAINER_CHILDREN(TABLE_CONTAINER, "parent_id", "child_id"),
        USERINFO_ACCOUNT(TABLE_USERINFO_ACCOUNT, "_id"),
        USERINFO_SETTINGS(TABLE_USERINFO_SETTINGS, "_id"),
        USERINFO_LIMITS(TABLE_USERINFO_LIMITS, "_id"),
        USERINFO_QUOTAS(TABLE_USERINFO_QUOTAS, "quota"),
        USERINFO_ALIASES(TABLE_USERINFO_ALIASES, "alias");

        final String table;
        final String[] keys;

        Target(String table, String... keys) {
            this.table = table;
            this.keys = keys;
        }

        boolean isUpsert() {
            return this == RESOURCE_UPSERT || this == META_UPSERT || this == SHARE_UPSERT
                    || this == EXIF_UPSERT || this == CONTAINER_UPSERT || name().startsWith("USERINFO");
        }
    }

    /** Matched target plus the id that the rest of the path names (resource id or parent id). */
    private static final class Match {
        final Target target;
        final String id;

        Match(Target target, String id) {
            this.target = target;
            this.id = id;
        }
    }

    private static Match match(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        String section = segments.get(1);
        String rest = segments.size() > 2 ? TextUtils.join("/", segments.subList(2, segments.size())) : null;
        switch (section) {
            case Contract.PATH_RESOURCE:
                if (rest == null) {
                    return new Match(Target.RESOURCES, null);
                } else if (Contract.PATH_UPSERT.equals(rest)) {
                    return new Match(Target.RESOURCE_UPSERT, null);
                } else if (Contract.PATH_TRY_INSERT.equals(rest)) {
                    return new Match(Target.RESOURCE_TRY_INSERT, null);
                }
                return new Match(Target.RESOURCE_ID, rest);
            case Contract.PATH_RESOURCE_META:
                return new Match(Contract.PATH_UPSERT.equals(rest) ? Target.META_UPSERT : Target.META, null);
            case Contract.PATH_RESOURCE_SHARE:
                return new Match(Contract.PATH_UPSERT.equals(rest) ? Target.SHARE_UPSERT : Target.SHARE, null);
            case Contract.PATH_RESOURCE_EXIF:
                return new Match(Contract.PATH_UPSERT.equals(rest) ? Target.EXIF_UPSERT : Target.EXIF, null);
            case Contract.PATH_CONTAINER:
                if (rest == null) {
                    return new Match(Target.CONTAINERS, null);
                } else if (Contract.PATH_UPSERT.equals(rest)) {
                    return new Match(Target.CONTAINER_UPSERT, null);
                }
                return new Match(Target.CONTAINER_CHILDREN, rest);
            case Contract.PATH_USERINFO:
                if ("account".equals(rest)) {
                    return new Match(Target.USERINFO_ACCOUNT, null);
                } else if ("settings".equals(rest)) {
                    return new Match(Target.USERINFO_SETTINGS, null);
                } else if ("limits".equals(rest)) {
                    return new Match(Target.USERINFO_LIMITS, null);
                } else if ("quotas".equals(rest)) {
                    return new Match(Target.USERINFO_QUOTAS, null);
                } else if ("aliases".equals(rest)) {
                    return new Match(Target.USERINFO_ALIASES, null);
                }
                break;
            default:
                break;
        }
        throw new IllegalArgumentException("Unknown uri " + uri);
    }

    private final ThreadLocal<Boolean> inBatch = new ThreadLocal<>();

    @Override
    public boolean onCreate() {
        Contract.initBaseUris(getContext());
        return true;
    }

    private SQLiteDatabase database(Uri uri) {
        return RestFSDatabaseHelper.getInstance(getContext(), new AccountId(uri)).getWritableDatabase();
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Match match = match(uri);
        SQLiteDatabase db = database(uri);
        Cursor cursor;
        switch (match.target) {
            case RESOURCES:
            case CONTAINERS:
                cursor = buildBaseQueryWithChildren(null)
                        .query(db, projection, selection, selectionArgs, TABLE_RESOURCE + "._id", null, sortOrder);
                break;
            case RESOURCE_ID: {
                SQLiteQueryBuilder builder = buildBaseQueryWithChildren(null);
                builder.appendWhere(TABLE_RESOURCE + ".resourceURI = ");
                builder.appendWhereEscapeString(match.id);
                cursor = builder.query(db, projection, selection, selectionArgs, TABLE_RESOURCE + "._id", null, sortOrder);
                break;
            }
            case CONTAINER_CHILDREN:
                cursor = buildBaseQueryWithChildren(match.id)
                        .query(db, projection, selection, selectionArgs, null, null, sortOrder);
                break;
            default:
                cursor = db.query(match.target.table, projection, selection, selectionArgs, null, null, sortOrder);
                break;
        }
        if (cursor != null && getContext() != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), Contract.getURI(new AccountId(uri)));
        }
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        Match match = match(uri);
        return match.target == Target.RESOURCE_ID
                ? "vnd.android.cursor.item/vnd.restfs." + match.target.table
                : "vnd.android.cursor.dir/vnd.restfs." + match.target.table;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        Match match = match(uri);
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        SQLiteDatabase db = database(uri);
        long id;
        if (match.target == Target.RESOURCE_TRY_INSERT) {
            id = db.insertWithOnConflict(match.target.table, null, row, SQLiteDatabase.CONFLICT_IGNORE);
        } else if (match.target.isUpsert()) {
            id = upsert(db, match.target, row);
        } else {
            id = db.insertOrThrow(match.target.table, null, row);
        }
        notifyChange(uri);
        return withRowId(uri, id);
    }

    private static Uri withRowId(Uri uri, long id) {
        return uri.buildUpon().appendQueryParameter("rowId", String.valueOf(id)).build();
    }

    /**
     * Updates the row that the key columns name, or inserts it. Single-row user info tables use
     * the fixed row id 1.
     */
    private static long upsert(SQLiteDatabase db, Target target, ContentValues values) {
        if (target.keys.length == 1 && "_id".equals(target.keys[0])) {
            values.put("_id", 1);
        }
        StringBuilder where = new StringBuilder();
        String[] args = new String[target.keys.length];
        for (int i = 0; i < target.keys.length; i++) {
            String key = target.keys[i];
            if (!values.containsKey(key)) {
                return db.insertOrThrow(target.table, null, values);
            }
            if (i > 0) {
                where.append(" AND ");
            }
            where.append(key).append(" = ?");
            args[i] = values.getAsString(key);
        }
        int updated = db.update(target.table, values, where.toString(), args);
        if (updated > 0) {
            return -1;
        }
        return db.insertOrThrow(target.table, null, values);
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        Match match = match(uri);
        SQLiteDatabase db = database(uri);
        int count;
        if (match.target == Target.RESOURCE_ID) {
            count = db.delete(TABLE_RESOURCE, concat("resourceURI = ?", selection),
                    prepend(match.id, selectionArgs));
        } else if (match.target == Target.CONTAINER_CHILDREN) {
            count = db.delete(TABLE_CONTAINER, concat("parent_id = ?", selection),
                    prepend(match.id, selectionArgs));
        } else {
            count = db.delete(match.target.table, selection, selectionArgs);
        }
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        Match match = match(uri);
        SQLiteDatabase db = database(uri);
        int count;
        if (match.target == Target.RESOURCE_ID) {
            count = db.update(TABLE_RESOURCE, values, concat("resourceURI = ?", selection),
                    prepend(match.id, selectionArgs));
        } else {
            count = db.update(match.target.table, values, selection, selectionArgs);
        }
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @NonNull
    @Override
    public ContentProviderResult[] applyBatch(@NonNull ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        if (operations.isEmpty()) {
            return new ContentProviderResult[0];
        }
        Uri first = operations.get(0).getUri();
        SQLiteDatabase db = database(first);
        db.beginTransaction();
        inBatch.set(Boolean.TRUE);
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            inBatch.remove();
            db.endTransaction();
            notifyChange(first);
        }
    }

    private void notifyChange(Uri uri) {
        if (Boolean.TRUE.equals(inBatch.get()) || getContext() == null) {
            return;
        }
        getContext().getContentResolver().notifyChange(Contract.getURI(new AccountId(uri)), null);
    }

    private static String concat(String first, @Nullable String second) {
        return TextUtils.isEmpty(second) ? first : first + " AND (" + second + ")";
    }

    private static String[] prepend(String first, @Nullable String[] rest) {
        if (rest == null) {
            return new String[]{first};
        }
        String[] args = new String[rest.length + 1];
        args[0] = first;
        System.arraycopy(rest, 0, args, 1, rest.length);
        return args;
    }
}
