package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.meltarix.portal.android.onlinestorage.transfer.Source

/**
 * Reads facts about single photos and videos from the media store.
 */
class MediaStoreHelper(private val context: Context) {

    /**
     * @return the size in bytes of the file behind [uri], or null when it can't be read.
     */
    fun getFileSizeByUri(uri: Uri): Long? = try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        }
    } catch (e: SecurityException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * @return when the photo or video [mediaId] was taken (millis), its modification time when that
     * is unknown, or 0.
     */
    fun getDateTakenFromDb(fileType: Int, mediaId: Long): Long {
        val collection = if (fileType == Source.VIDEO) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf(MediaStore.MediaColumns.DATE_TAKEN, MediaStore.MediaColumns.DATE_MODIFIED)
        return try {
            context.contentResolver.query(ContentUris.withAppendedId(collection, mediaId), projection, null, null, null)
                ?.use { cursor ->
                    when {
                        !cursor.moveToFirst() -> 0L
                        !cursor.isNull(0) && cursor.getLong(0) > 0 -> cursor.getLong(0)
                        !cursor.isNull(1) -> cursor.getLong(1) * 1000L // seconds
                        else -> 0L
                    }
                } ?: 0L
        } catch (e: SecurityException) {
            0L
        }
    }
}
