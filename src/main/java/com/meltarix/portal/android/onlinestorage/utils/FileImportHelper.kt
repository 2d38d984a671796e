package com.meltarix.portal.android.onlinestorage.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.transfer.Source
import java.io.File
import java.io.IOException

/**
 * Copies files picked from other apps into the account's upload cache, for sources whose
 * permission the app cannot keep until the upload runs.
 */
class FileImportHelper(
    private val currentTime: CurrentTime,
    private val filePropertiesResolver: FilePropertiesResolver
) {

    /**
     * Copies the content of [uri] into a temporary upload file named after the source; the copy
     * keeps the source's modification time when it is known. Fails with an unchecked exception.
     */
    fun copyToTemporaryFileFromUri(context: Context, accountId: AccountId, uri: Uri): File {
        val properties = filePropertiesResolver.resolve(uri)
        val baseName = properties.name.substringBeforeLast('.', properties.name)
        val extension = properties.name.substringAfterLast('.', "bin")
        val target = FileUtils.getCacheUploadFile(accountId, "${baseName}_${currentTime.currentTimeMillis}", extension)
        try {
            val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
        } catch (e: IOException) {
            target.delete()
            throw IllegalStateException("Could not copy $uri", e)
        }
        properties.lastModified?.let { target.setLastModified(it) }
        return target
    }

    /**
     * Name and modification time of a content source.
     */
    class FilePropertiesResolver(private val context: Context, private val currentTime: CurrentTime) {

        data class FileProperties(val name: String, val lastModified: Long?)

        fun resolve(uri: Uri): FileProperties {
            var name: String? = null
            var lastModified: Long? = null
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                uri.path?.let { File(it) }?.let {
                    name = it.name
                    lastModified = it.lastModified().takeIf { time -> time > 0 }
                }
            } else {
                try {
                    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }
                                ?.let { name = cursor.getString(it) }
                            cursor.getColumnIndex(COLUMN_LAST_MODIFIED).takeIf { it >= 0 && !cursor.isNull(it) }
                                ?.let { lastModified = cursor.getLong(it) }
                        }
                    }
                } catch (e: RuntimeException) {
                    // Some providers refuse queries; the name then comes from the URI.
                }
            }
            return FileProperties(
                name?.takeIf { it.isNotBlank() } ?: uri.lastPathSegment ?: "file_${currentTime.currentTimeMillis}",
                lastModified
            )
        }

        private companion object {
            const val COLUMN_LAST_MODIFIED = "last_modified"
        }
    }

    companion object {
        /** True for content from another app, whose read permission may end before the upload runs. */
        @JvmStatic
        fun isResourceExternalSource(source: Source): Boolean {
            return source is Source.Manual && source.uri.scheme == ContentResolver.SCHEME_CONTENT
        }
    }
}
