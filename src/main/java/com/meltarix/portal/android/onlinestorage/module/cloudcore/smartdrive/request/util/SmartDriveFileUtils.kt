package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.io.File
import java.io.IOException

/**
 * Layout of the per-account cache and permanent folders: `<base>/<accountId>/` holds a
 * resource's file under its id-derived name.
 */
object SmartDriveFileUtils {

    private const val PERMANENT_FOLDER = "permanent"

    @JvmStatic
    fun getUserCacheDirectory(baseDirectory: File, accountId: AccountId): File =
        File(baseDirectory, accountId.toString()).apply { mkdirs() }

    @JvmStatic
    fun getUserPermanentDirectory(baseDirectory: File, accountId: AccountId): File =
        File(File(baseDirectory, accountId.toString()), PERMANENT_FOLDER).apply { mkdirs() }

    /** The cached file of a resource; the account's cache folder for no resource. */
    @JvmStatic
    fun getCacheFile(baseDirectory: File, accountId: AccountId, resource: Resource?): File {
        val directory = getUserCacheDirectory(baseDirectory, accountId)
        return if (resource == null) directory else File(directory, getFileName(resource))
    }

    /** File name of a resource: its id made safe for the file system, plus its name's extension. */
    @JvmStatic
    fun getFileName(resource: Resource): String {
        val safeId = resource.resourceId.replace(Regex("[^A-Za-z0-9_-]"), "_")
        val extension = resource.name.substringAfterLast('.', "")
        return if (extension.isEmpty()) safeId else "$safeId.$extension"
    }

    /** Creates the directory with its missing parents; true when it exists afterwards. */
    @JvmStatic
    fun createDirectoryIfNeeded(directory: File): Boolean = directory.isDirectory || directory.mkdirs()

    @JvmStatic
    fun deleteIfExists(file: File?): Boolean = file != null && file.exists() && file.delete()

    @JvmStatic
    @Throws(IOException::class)
    fun deleteDirectory(directory: File) {
        if (directory.exists() && !directory.deleteRecursively()) {
            throw IOException("Could not delete $directory")
        }
    }
}
