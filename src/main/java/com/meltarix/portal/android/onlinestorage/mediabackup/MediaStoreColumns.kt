package com.meltarix.portal.android.onlinestorage.mediabackup

import android.os.Build
import android.provider.MediaStore
import kotlin.jvm.JvmField

/**
 * A helper object with constants for files columns.
 */
object MediaStoreColumns {
    /**
     * These are exposed as static fields for Java callers.
     */
    @JvmField
    val BUCKET_ID = MediaStore.Files.FileColumns.BUCKET_ID

    @JvmField
    val BUCKET_DISPLAY_NAME = MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME

    @JvmField
    val DATE_TAKEN = MediaStore.Files.FileColumns.DATE_TAKEN

    /**
     * This column was deprecated in API level android Q. It was used to store the local file system relative path
     * or absolute path of the file.
     */
    @JvmField
    val RELATIVE_OR_ABSOLUTE_PATH = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Values differ by API level: relative paths from Q on, absolute file paths before it.
        // Consumers must handle both forms.
        MediaStore.Files.FileColumns.RELATIVE_PATH
    } else {
        @Suppress("DEPRECATION") MediaStore.Files.FileColumns.DATA
    }
}
