package com.meltarix.portal.android.onlinestorage.receiver

import android.content.ContentResolver
import android.provider.MediaStore
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreColumns
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper

/**
 * After a system update the media store may give the device folders new bucket ids; the backup
 * folders are then found again by their path, keeping the user's choice.
 */
class BackupFoldersMigrator(
    private val migrator: Migrator,
    private val syncDatabaseHelper: SyncDatabaseHelper
) {

    fun migrate() {
        val folders = syncDatabaseHelper.queryAllFolders()
        if (folders.isNotEmpty()) {
            migrator.migrateBucketIds(folders)
        }
    }

    class Migrator(
        private val contentResolver: ContentResolver,
        private val syncDatabaseHelper: SyncDatabaseHelper
    ) {

        /**
         * Gives each folder whose path now belongs to another bucket that bucket's id. Its media
         * ids are reset, since they changed with the bucket ids; files already on the server are
         * not sent again.
         */
        fun migrateBucketIds(folders: List<BackupFolder>) {
            val bucketIdsByPath = queryBucketIdsByPath()
            val outdated = folders.filter { folder ->
                val currentId = bucketIdsByPath[folder.path]
                currentId != null && currentId != folder.bucketId
            }
            if (outdated.isEmpty()) return
            syncDatabaseHelper.deleteFolders(outdated)
            outdated.forEach { folder ->
                folder.bucketId = bucketIdsByPath.getValue(folder.path)
                folder.lastPhotoId = -1
                folder.lastVideoId = -1
            }
            syncDatabaseHelper.updateFolders(outdated)
        }

        private fun queryBucketIdsByPath(): Map<String, Long> {
            val result = HashMap<String, Long>()
            contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                arrayOf(MediaStoreColumns.BUCKET_ID, MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH),
                null, null, null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    if (cursor.isNull(0) || cursor.isNull(1)) continue
                    val path = folderPath(cursor.getString(1))
                    result.getOrPut(path) { cursor.getLong(0) }
                }
            }
            return result
        }

        private fun folderPath(path: String): String =
            if (path.startsWith("/")) path.substringBeforeLast('/') else path
    }
}
