package com.meltarix.portal.android.onlinestorage.mediabackup.advertising

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper
import java.io.IOException

/**
 * The photos on the device, as far as the photo backup advert needs them.
 */
class AutoBackupAdvertisingMediaStore(
    private val context: Context,
    @Suppress("unused") private val mediaStoreHelper: MediaStoreHelper
) {

    /** The id of the newest photo, or -1 when there is none. */
    fun getNewestPhotoId(): Long = query(null, null)?.firstOrNull() ?: -1L

    /** How many photos are newer than [photoId]. */
    fun countPhotosNewerThan(photoId: Long): Int =
        query("${MediaStore.Images.Media._ID} > ?", arrayOf(photoId.toString()))?.size ?: 0

    /** A thumbnail of the newest photo, or null. */
    fun loadNewestPhotoThumbnail(): Bitmap? {
        val id = getNewestPhotoId().takeIf { it >= 0 } ?: return null
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.contentResolver.loadThumbnail(uri, Size(THUMBNAIL_SIZE, THUMBNAIL_SIZE), null)
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Images.Thumbnails.getThumbnail(context.contentResolver, id, MediaStore.Images.Thumbnails.MINI_KIND, null)
            }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }

    private fun query(selection: String?, args: Array<String>?): List<Long>? = try {
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            selection, args,
            "${MediaStore.Images.Media._ID} DESC"
        )?.use { cursor ->
            val ids = ArrayList<Long>(cursor.count)
            while (cursor.moveToNext()) ids.add(cursor.getLong(0))
            ids
        }
    } catch (e: SecurityException) {
        null
    }

    private companion object {
        const val THUMBNAIL_SIZE = 256
    }
}
