package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Files.FileColumns
import java.io.File

/**
 * Test stand-in for the device's media store (Robolectric has none): the photos and videos of the
 * device in one in-memory table, answered with the caller's own projection and selection.
 */
class DeviceMediaStore : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, bucket_id INTEGER, bucket_display_name TEXT, " +
                "relative_path TEXT, _data TEXT, _display_name TEXT, media_type INTEGER, mime_type TEXT, _size INTEGER, " +
                "datetaken INTEGER, date_added INTEGER, date_modified INTEGER)"
        )
        return true
    }

    /**
     * A photo of [bytes] bytes in the folder [path] (relative, as "DCIM/Camera/"), or of the bytes
     * [content] that a reader of its media URI gets, taken at [dateTaken] (null: none recorded); gives its media id.
     */
    fun addPhoto(bucketId: Long, bucketName: String, path: String, name: String, bytes: Long = 100, content: ByteArray? = null, dateTaken: Long? = 1714557010000): Long =
        db.insert("files", null, ContentValues().apply {
            put(FileColumns.BUCKET_ID, bucketId)
            put(FileColumns.BUCKET_DISPLAY_NAME, bucketName)
            put(FileColumns.RELATIVE_PATH, path)
            put(FileColumns.DATA, content?.let { File.createTempFile("media", name).apply { writeBytes(it) }.path } ?: "/storage/emulated/0/$path$name")
            put(FileColumns.DISPLAY_NAME, name)
            put(FileColumns.MEDIA_TYPE, FileColumns.MEDIA_TYPE_IMAGE)
            put(FileColumns.MIME_TYPE, "image/jpeg")
            put(FileColumns.SIZE, content?.size?.toLong() ?: bytes)
            put("datetaken", dateTaken)
            put("date_added", 1714557010)
        })

    fun removeFolder(bucketId: Long) = db.delete("files", "${FileColumns.BUCKET_ID} = ?", arrayOf(bucketId.toString()))

    /**
     * The images or video collection answers its media type only; a media URI that ends in an id
     * (as content://media/external/images/media/7) answers that row only.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val type = mapOf("images" to FileColumns.MEDIA_TYPE_IMAGE, "video" to FileColumns.MEDIA_TYPE_VIDEO).entries
            .firstOrNull { it.key in uri.pathSegments }?.value
        val id = uri.lastPathSegment?.toLongOrNull()
        val where = listOfNotNull(type?.let { "${FileColumns.MEDIA_TYPE} = ?" }, id?.let { "_id = ?" }, selection?.let { "($it)" })
        val args = listOfNotNull(type?.toString(), id?.toString()) + selectionArgs.orEmpty()
        return db.query("files", projection, where.joinToString(" AND ").ifEmpty { null }, args.toTypedArray(), null, null, sortOrder)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        db.rawQuery("SELECT _data FROM files WHERE _id = ?", arrayOf(uri.lastPathSegment)).use {
            it.moveToFirst()
            ParcelFileDescriptor.open(File(it.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY)
        }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
