/*
 * Serves one locally stored resource file per content URI. Each public entry point first runs
 * queryContentUri, which builds an AccountId from the URI and looks up the row whose resourceURI
 * column equals the URI's resourceURI query parameter in that account's RestFS database. query
 * turns that row into a one-row MatrixCursor of display name and size, getType derives a MIME type
 * from the stored mimetype and name, and openFile opens the matching local file in the requested
 * mode. attachInfo rejects a manifest entry that is exported or does not grant URI permissions, so
 * other apps reach it only through per-URI grants. Inserts and updates throw, and delete changes
 * nothing.
 */
package com.meltarix.portal.android.onlinestorage.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSContentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Content Provider that serves locally stored resource files together with their display names and sizes.
 */
public class FileNameProvider extends ContentProvider {

    /** Default columns returned when no projection is given. */
    private static final String[] COLUMNS = {
        OpenableColumns.DISPLAY_NAME,
        OpenableColumns.SIZE
    };

    /**
     * No setup is done here; the account's database is looked up on every call instead.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        // Always reports zero rows deleted and touches no data.
        return 0;
    }

    /**
     * The same AccountId feeds both the database lookup and the local file location in openFile.
     */
    protected AccountId getAccountId(final Uri uri) {
        return new AccountId(uri);
    }

    @Override
    public void attachInfo(final Context context, final ProviderInfo info) {
        // The superclass runs first so the provider is attached before the checks; a failing check
        // throws SecurityException and stops a wrong manifest setup as soon as the provider is
        // attached.
        super.attachInfo(context, info);

        if (info.exported) {
            throw new SecurityException("Provider must not be exported");
        }
        if (!info.grantUriPermissions) {
            throw new SecurityException("Provider must grant uri permissions");
        }
    }

    @Override
    public Cursor query(final Uri uri, String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {

        // Selection, selection arguments and sort order are ignored; a URI without path segments
        // throws IllegalArgumentException here.
        Cursor cursor = queryContentUri(uri);
        if (projection == null) {
            projection = COLUMNS;
        }
        // Unknown projection columns are skipped, so i counts only the recognised ones, e.g.
        // {DISPLAY_NAME, "_data", SIZE} gives i = 2 and cols {DISPLAY_NAME, SIZE} after trimming.
        String[] cols = new String[projection.length];
        Object[] values = null;
        try {
            // Only the first matching row is used; with no row, values stays null and the returned
            // cursor has no rows.
            if (cursor.moveToFirst()) {
                values = new Object[projection.length];

                int i = 0;
                for (String col : projection) {
                    if (OpenableColumns.DISPLAY_NAME.equals(col)) {

                        cols[i] = OpenableColumns.DISPLAY_NAME;
                        values[i++] = cursor.getString(cursor.getColumnIndex("name"));

                    } else if (OpenableColumns.SIZE.equals(col)) {
                        cols[i] = OpenableColumns.SIZE;
                        // The size is read with getString, so it reaches the caller as text.
                        values[i++] = cursor.getString(cursor.getColumnIndex("size"));
                    }
                }
                cols = copyOf(cols, i);
                values = copyOf(values, i);
            }
        } finally {
            // The database cursor is closed before the MatrixCursor is built, because the values
            // have already been copied out.
            Io.closeQuietly(cursor);
        }

        MatrixCursor mCursor = new MatrixCursor(cols, 1);
        if (values != null) {
            mCursor.addRow(values);
        }
        return mCursor;
    }

    @Override
    public String getType(final Uri uri) {
        String type = null;

        try (Cursor cursor = queryContentUri(uri)) {
            if (cursor.moveToFirst()) {
                String mime = cursor.getString(cursor.getColumnIndex("mimetype"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                // Both the stored MIME type and the file name go to FileUtils, which decides the
                // type reported to callers.
                type = FileUtils.tryGettingSystemSupportedMimeType(getContext(), mime, name);
            }
        }

        // No matching row or an empty result falls back to the generic binary type.
        if (TextUtils.isEmpty(type)) {
            type = "application/octet-stream";
        }
        return type;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public ParcelFileDescriptor openFile(final Uri uri, final String mode) throws FileNotFoundException {

        // The cursor is closed on return; the opened descriptor does not depend on it.
        try (Cursor cursor = this.queryContentUri(uri)) {
            if (cursor.moveToFirst()) {
                // A Resource is built from the current row, and FileUtils maps it and the account
                // to the local File.
                File downloadedFile = FileUtils.getFileForUri(getAccountId(uri), new Resource(cursor));
                int m = modeToMode(mode);
                // ParcelFileDescriptor.open throws FileNotFoundException when the file cannot be
                // opened in that mode.
                return ParcelFileDescriptor.open(downloadedFile, m);
            }
        }

        // An unknown resource yields null rather than an exception.
        return null;
    }

    /**
     * The resourceURI query parameter (as FileUtils.buildContentUriForResource writes it) is the
     * key; the first path segment names the account. A URI with no path segments is rejected
     * before the database is opened.
     */
    private Cursor queryContentUri(final Uri uri) {

        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.isEmpty()) {
            throw new IllegalArgumentException("Uri must contain resource key" + uri);
        }

        String resourceUri = uri.getQueryParameter("resourceURI");

        RestFSDatabaseHelper dbHelper = RestFSDatabaseHelper.getInstance(getContext(), getAccountId(uri));

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A null projection returns every column, which callers then read by name ("name", "size",
        // "mimetype").
        return RestFSContentProvider.buildBaseQueryWithChildren(null).query(db,
            null, "resourceURI = ?", new String[] {resourceUri}, null, null, null);

    }

    /**
     * Maps ContentProvider mode strings to ParcelFileDescriptor flags: "w" and "wt" both truncate,
     * "rw" creates but keeps content, and null or any other string throws
     * IllegalArgumentException.
     */
    private static int modeToMode(final String mode) {

        int modeInt;

        if ("r".equals(mode)) {
            modeInt = ParcelFileDescriptor.MODE_READ_ONLY;

        } else if ("w".equals(mode) || "wt".equals(mode)) {
            modeInt = ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE;

        } else if ("wa".equals(mode)) {
            modeInt = ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_APPEND;

        } else if ("rw".equals(mode)) {
            modeInt = ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE;

        } else if ("rwt".equals(mode)) {
            modeInt = ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE;
        } else {
            throw new IllegalArgumentException("Invalid mode: " + mode);
        }
        return modeInt;
    }

    /**
     * Keeps the first newLength entries; newLength must not exceed original.length or arraycopy
     * throws, which query ensures since i never exceeds the projection length.
     */
    private static String[] copyOf(final String[] original, final int newLength) {
        String[] result = new String[newLength];
        System.arraycopy(original, 0, result, 0, newLength);
        return result;
    }

    private static Object[] copyOf(final Object[] original, final int newLength) {
        Object[] result = new Object[newLength];
        System.arraycopy(original, 0, result, 0, newLength);
        return result;
    }

}
