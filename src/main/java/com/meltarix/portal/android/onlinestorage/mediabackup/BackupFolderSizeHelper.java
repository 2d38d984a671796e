package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Adds up the bytes of the photos and videos of one media store bucket (device folder).
 */
public class BackupFolderSizeHelper {

    private final Context appContext;

    public BackupFolderSizeHelper(final Context appContext) {
        this.appContext = appContext;
    }

    public long getFolderSize(final long bucketId) {
        final String selection = MediaStoreColumns.BUCKET_ID + " = ? AND ("
                + MediaStore.Files.FileColumns.MEDIA_TYPE + " = ? OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?)";
        final String[] selectionArgs = {
                String.valueOf(bucketId),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
        };
        long size = 0L;
        try (Cursor cursor = appContext.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.SIZE}, selection, selectionArgs, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    size += cursor.getLong(0);
                }
            }
        } catch (SecurityException e) {
            // without read permission the size stays unknown
            return 0L;
        }
        return size;
    }
}
