package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

import java.io.File;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * Queries and small updates of the local RestFS store ({@link Contract}).
 */
public class ResourceHelper {

    /** Ids of resources that exist only locally (not yet created on the server) start with this. */
    public static final String TEMP_RESOURCE_PREFIX = "tempResource/";

    /** SQLite limits bound arguments per statement; id lists are queried in chunks of this size. */
    private static final int QUERY_CHUNK_SIZE = 500;

    private final Context context;

    public ResourceHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The stored resource with this id, or null when unknown (or no account is given). */
    @Nullable
    @WorkerThread
    public Resource getResourceById(String resourceId, @Nullable AccountId accountId) {
        if (accountId == null || resourceId == null) {
            return null;
        }
        Uri uri = buildBaseResourceUri(resourceId, accountId);
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return new Resource(cursor);
            }
        }
        return null;
    }

    public static boolean isTempResource(String resourceId) {
        return resourceId != null && resourceId.startsWith(TEMP_RESOURCE_PREFIX);
    }

    /** Unicode-normalised (NFC) form of a name, used for comparing and sorting; "" for null. */
    @NonNull
    public static String normalizeFileName(@Nullable String fileName) {
        if (fileName == null) {
            return "";
        }
        return Normalizer.normalize(fileName, Normalizer.Form.NFC);
    }

    public static Uri buildQueryResourcesUri(AccountId accountId) {
        return Contract.getBaseResourceUri(accountId);
    }

    @Nullable
    public static Uri buildBaseResourceUri(@Nullable String resourceId, AccountId accountId) {
        if (resourceId == null) {
            return null;
        }
        return Contract.getBaseResourceUri(accountId).buildUpon().appendEncodedPath(resourceId).build();
    }

    private static Uri buildContainerUri(String parentId, AccountId accountId) {
        return Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath(parentId).build();
    }

    /** Children of a container with their meta and share columns. */
    @Nullable
    public static Cursor queryContainerResourcesWithMetadata(ContentResolver resolver, String parentResourceKey,
                                                             @Nullable String orderBy, AccountId accountId) {
        return resolver.query(buildContainerUri(parentResourceKey, accountId), null, null, null, orderBy);
    }

    /** Resources kept offline, except those lying in the trash. */
    @Nullable
    public static Cursor queryOfflineResourcesWithMetadata(ContentResolver resolver, @Nullable String orderBy,
                                                           AccountId accountId, @Nullable String trashResourceId) {
        String selection = "keep_offline = 1";
        String[] args = null;
        if (trashResourceId != null) {
            selection += " AND (parent_id IS NULL OR parent_id != ?)";
            args = new String[]{trashResourceId};
        }
        return resolver.query(Contract.getBaseResourceUri(accountId), null, selection, args, orderBy);
    }

    /**
     * Calls {@code rowHandler} for each stored resource whose id is in {@code resourceIds}, until
     * it returns false. Ids are queried in chunks; the cursors are always closed.
     */
    public static void queryResourcesSafe(ContentResolver resolver, Collection<String> resourceIds, AccountId accountId,
                                          Function1<Cursor, Boolean> rowHandler) {
        List<String> ids = new ArrayList<>(resourceIds);
        Uri uri = buildQueryResourcesUri(accountId);
        for (int start = 0; start < ids.size(); start += QUERY_CHUNK_SIZE) {
            List<String> chunk = ids.subList(start, Math.min(ids.size(), start + QUERY_CHUNK_SIZE));
            StringBuilder selection = new StringBuilder("resourceURI IN (");
            for (int i = 0; i < chunk.size(); i++) {
                selection.append(i == 0 ? "?" : ",?");
            }
            selection.append(')');
            try (Cursor cursor = resolver.query(uri, null, selection.toString(), chunk.toArray(new String[0]), null)) {
                if (cursor == null) {
                    continue;
                }
                while (cursor.moveToNext()) {
                    if (!Boolean.TRUE.equals(rowHandler.invoke(cursor))) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * After a listing: a folder that was synced (kept offline and complete) stays synced under its
     * new ETag.
     */
    public static void updateSyncedStatusByEtag(ContentResolver resolver, String resourceId, @Nullable String eTag,
                                                AccountId accountId) {
        ContentValues values = new ContentValues();
        values.put("synced_etag", eTag);
        resolver.update(buildBaseResourceUri(resourceId, accountId), values, "synced_etag IS NOT NULL", null);
    }

    /**
     * Recomputes a folder's synced status from its stored children: it is synced under
     * {@code eTag} when it is kept offline and every child is synced; otherwise the status is
     * removed.
     */
    public static void updateSyncedStatusByContents(ContentResolver resolver, String resourceId, @Nullable String eTag,
                                                    AccountId accountId) {
        boolean allSynced = true;
        try (Cursor cursor = resolver.query(buildContainerUri(resourceId, accountId),
                new String[]{"synced_etag"}, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (cursor.isNull(0)) {
                        allSynced = false;
                        break;
                    }
                }
            }
        }
        ContentValues values = new ContentValues();
        if (allSynced) {
            values.put("synced_etag", eTag);
            resolver.update(buildBaseResourceUri(resourceId, accountId), values, "keep_offline = 1", null);
        } else {
            removeResourceSyncedStatus(resolver, resourceId, accountId);
        }
    }

    public static void removeResourceSyncedStatus(ContentResolver resolver, String resourceId, AccountId accountId) {
        ContentValues values = new ContentValues();
        values.putNull("synced_etag");
        resolver.update(buildBaseResourceUri(resourceId, accountId), values, null, null);
    }

    public static void removeAllResourceSyncedStatus(ContentResolver resolver, AccountId accountId) {
        ContentValues values = new ContentValues();
        values.putNull("synced_etag");
        resolver.update(Contract.getBaseResourceUri(accountId), values, "synced_etag IS NOT NULL", null);
    }

    /** True when the container already holds a resource of that name (case-insensitive). */
    public static boolean hasNameConflicts(ContentResolver resolver, String parentResourceId, @Nullable String name,
                                           AccountId accountId) {
        return hasNameConflictsExcludingSelf(resolver, parentResourceId, null, name, accountId);
    }

    /** As {@link #hasNameConflicts}, ignoring the resource {@code selfResourceId} itself. */
    public static boolean hasNameConflictsExcludingSelf(ContentResolver resolver, String parentResourceId,
                                                        @Nullable String selfResourceId, @Nullable String name,
                                                        AccountId accountId) {
        if (name == null || parentResourceId == null) {
            return false;
        }
        String selection = "UPPER(name) = UPPER(?)";
        String[] args = new String[]{name};
        if (selfResourceId != null) {
            selection += " AND resourceURI != ?";
            args = new String[]{name, selfResourceId};
        }
        try (Cursor cursor = resolver.query(buildContainerUri(parentResourceId, accountId),
                new String[]{"resourceURI"}, selection, args, null)) {
            return cursor != null && cursor.getCount() > 0;
        }
    }

    /**
     * Of the given local files, those whose names already exist in the container, with those
     * names.
     */
    @WorkerThread
    public static Map<Uri, String> getConflictedItems(ContentResolver resolver, String parentKey, List<Uri> uris,
                                                      AccountId accountId) {
        Map<String, Boolean> existing = new HashMap<>();
        try (Cursor cursor = resolver.query(buildContainerUri(parentKey, accountId), new String[]{"name"},
                null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    if (name != null) {
                        existing.put(name.toUpperCase(Locale.ROOT), Boolean.TRUE);
                    }
                }
            }
        }
        Map<Uri, String> conflicts = new LinkedHashMap<>();
        for (Uri uri : uris) {
            String name = getDisplayNameByUri(resolver, uri);
            if (name != null && existing.containsKey(name.toUpperCase(Locale.ROOT))) {
                conflicts.put(uri, name);
            }
        }
        return conflicts;
    }

    @Nullable
    public static String getDisplayNameByUri(ContentResolver resolver, Uri uri) {
        return getDisplayNameAndSizeByUri(resolver, uri).first;
    }

    /**
     * Display name and size of a local content or file URI; the name falls back to the last path
     * segment and the size to -1 when the source does not tell.
     */
    public static Pair<String, Long> getDisplayNameAndSizeByUri(ContentResolver resolver, Uri uri) {
        String name = null;
        long size = -1;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            return new Pair<>(file.getName(), file.length());
        }
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0 && !cursor.isNull(nameIndex)) {
                    name = cursor.getString(nameIndex);
                }
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                    size = cursor.getLong(sizeIndex);
                }
            }
        } catch (RuntimeException e) {
            Timber.w(e, "Could not query name and size of %s", uri);
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return new Pair<>(name, size);
    }
}
