package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.io.File

/**
 * Instance methods that delegate to the static FileUtils helpers.
 */
class FileUtilsWrapper {

    fun deviceCanHandleFileType(resource: Resource, selectedAccountId: AccountId, context: Context): Boolean {
        val mimeType = FileUtils.tryGettingSystemSupportedMimeType(context, resource.mimeType, resource.name)
        return FileUtils.canHandleMimeType(context, mimeType) &&
                !"*/*".equals(mimeType, ignoreCase = true) &&
                FileUtils.canDeviceOpenResource(context, selectedAccountId, resource)
    }

    fun isFileOnDisk(resource: Resource, accountId: AccountId): Boolean {
        // Check if file is available
        return FileUtils.getFileForUri(accountId, resource) != null
    }

    fun getFileOnDisk(accountId: AccountId, resource: Resource): File? {
        return FileUtils.getCachedFileForRes(accountId, resource)
    }

    fun createLocalTargetFile(accountId: AccountId, resource: Resource): File {
        return FileUtils.createCacheFileForDocumentsProvider(accountId, resource)
    }

    fun cleanupDocsProviderCache(accountId: AccountId) {
        FileUtils.cleanupCacheForDocumentsProvider(accountId)
    }

    fun deleteFileIfItsTemporaryUpload(accountId: AccountId, file: File) {
        FileUtils.deleteFileIfItsTemporaryUpload(accountId, file)
    }

    fun getOOVPreviewCacheFile(accountId: AccountId, resource: Resource): File {
        return FileUtils.getOOVPreviewCacheFile(accountId, resource)
    }

    fun pruneOOVPreviewCache(maxStorage: DigitalStorage, storageToFree: DigitalStorage): List<File> =
        pruneDirectoryIfNeeded(FileUtils.getOOVPreviewCacheDir(), maxStorage, storageToFree)

    /**
     * Removes files from the given directory if the directory size reaches the `maxStorage` param.
     * @param directory the directory to clean up if needed
     * @param maxStorage the maximum storage the directory should use
     * @param storageToFree the storage to free for the given directory
     */
    fun pruneDirectoryIfNeeded(
        directory: File,
        maxStorage: DigitalStorage,
        storageToFree: DigitalStorage
    ): List<File> {
        // This is a lazy sequence sorted newest first, so the oldest files sit at the tail. sumOf,
        // indexOfFirst and drop each walk and sort the directory again.
        val files = directory
            .walk()
            .filter { it.isFile }
            .sortedBy { -it.lastModified() }

        val storageSize: DigitalStorage = files.sumOf { it.length() }.toStorageSize(DigitalStorageUnit.BYTES)
        // Below the limit nothing is deleted. A total exactly equal to maxStorage already triggers
        // pruning.
        if (storageSize < maxStorage) {
            return emptyList()
        }

        // Example: maxStorage 100 MB and storageToFree 20 MB keep the newest files up to 80 MB.
        val maxStorageSizeAfterCleanup: DigitalStorage = maxStorage - storageToFree

        var size = DigitalStorage.ZERO

        // Because we want to delete the oldest files, we iterate over a list of sorted
        // files and start looking for the index of the first file reaching the size
        // we must delete.
        val indexOfFirstFileToDelete = files.indexOfFirst { file ->
            size += file.length().toStorageSize(DigitalStorageUnit.BYTES)
            // With newest files of 50, 30, 15 and 10 MB (105 MB in total) and a target of 80 MB,
            // the running totals are 50, 80 and 95. Index 2 is the first over the target, so the
            // 15 and 10 MB files are removed.
            size > maxStorageSizeAfterCleanup
        }

        // The result is -1 when the total never exceeds the target, for example when storageToFree
        // is zero and the total equals maxStorage.
        return if (indexOfFirstFileToDelete != -1) {
            // The returned files include any whose delete() failed, because its result is ignored.
            files
                .drop(indexOfFirstFileToDelete)
                .onEach { file -> file.delete() }
                .toList()
        } else {
            emptyList()
        }
    }
}
