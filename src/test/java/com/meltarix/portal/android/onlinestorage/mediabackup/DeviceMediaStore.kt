package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore.Files.FileColumns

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
                "datetaken INTEGER, date_added INTEGER)"
        )
        return true
    }

    /** A photo of [bytes] bytes in the folder [path] (relative, as "DCIM/Camera/"); gives its media id. */
    fun addPhoto(bucketId: Long, bucketName: String, path: String, name: String, bytes: Long = 100): Long =
        db.insert("files", null, ContentValues().apply {
            put(FileColumns.BUCKET_ID, bucketId)
            put(FileColumns.BUCKET_DISPLAY_NAME, bucketName)
            put(FileColumns.RELATIVE_PATH, path)
            put(FileColumns.DATA, "/storage/emulated/0/$path$name")
            put(FileColumns.DISPLAY_NAME, name)
            put(FileColumns.MEDIA_TYPE, FileColumns.MEDIA_TYPE_IMAGE)
            put(FileColumns.MIME_TYPE, "image/jpeg")
            put(FileColumns.SIZE, bytes)
        })

    fun removeFolder(bucketId: Long) = db.delete("files", "${FileColumns.BUCKET_ID} = ?", arrayOf(bucketId.toString()))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        db.query("files", projection, selection, selectionArgs, null, null, sortOrder)

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
