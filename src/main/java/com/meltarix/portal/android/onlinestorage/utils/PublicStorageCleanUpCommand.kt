/*
 * Moves the module's data out of external storage as a CompletableCommand. It deletes the external
 * cache directory outright. It copies the external files directory into internal files and deletes
 * the source only if the copy succeeded. A missing directory counts as success. Any failure is
 * reported to CrashInfo, and the preference flag is left true so the cleanup runs again.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.SharedPreferences

import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

import java.io.File
import java.io.IOException

import kotlin.io.deleteRecursively
import kotlin.io.copyRecursively

import timber.log.Timber

class PublicStorageCleanUpCommand(
    private val sharedPreferences: SharedPreferences,
    private val directories: Directories
) : CompletableCommand {

    companion object {
        /**
         * Preference key for the pending-cleanup flag; doCommand writes false only after both
         * steps succeed.
         */
        const val NEEDS_PUBLIC_SPACE_CLEAN_UP_PREF = "com.meltarix.android.onlinestorage." +
                "NEEDS_PUBLIC_SPACE_CLEAN_UP_PREF"
    }

    override fun doCommand() {
        val moduleExternalCacheDirPath = directories.moduleExternalCacheDir.absolutePath
        val cacheDir = File(moduleExternalCacheDirPath)
        var cacheCleanedUp = true
        if (cacheDir.exists()) {
            cacheCleanedUp = cleanUpFolderRecursively(cacheDir)
        }

        // Passing null selects the root of the module's external files directory rather than a
        // typed subfolder.
        val moduleExternalObjectsDirPath = directories.getModuleExternalFilesDir(null).absolutePath
        val externalObjectsDir = File(moduleExternalObjectsDirPath)
        var filesCleanedUp = true
        if (externalObjectsDir.exists()) {
            // The copy runs first so files survive the delete; copy failures are reported and
            // keep the folder in place.
            filesCleanedUp = copyFolderRecursively(externalObjectsDir, File(directories.moduleFilesDir.absolutePath)) &&
                cleanUpFolderRecursively(externalObjectsDir)
        }

        // For example, a successful cache delete followed by a failed copy reports "Cache clean
        // success? true Files clean success? false".
        if (!cacheCleanedUp || !filesCleanedUp) {
            val message = "Public space clean up failed. " +
                    "Cache clean success? $cacheCleanedUp Files clean success? $filesCleanedUp"
            CrashInfo.submitHandledCrash(Throwable(message))
        }
        // Stays true while either step failed, so cleanup is attempted again.
        sharedPreferences.edit().putBoolean(NEEDS_PUBLIC_SPACE_CLEAN_UP_PREF,
            !(cacheCleanedUp && filesCleanedUp)).apply()
    }

    /**
     * Returns false if anything could not be copied.
     */
    private fun copyFolderRecursively(folderToCopy: File, targetFolder: File): Boolean {
        var copyFailCount = 0
        var firstFailException: IOException? = null

        // copyRecursively does not overwrite by default, so a file that already exists in the
        // target is also reported through onError.
        folderToCopy.copyRecursively(targetFolder, onError = { _, exception ->
            ++copyFailCount
            if (firstFailException == null) {
                firstFailException = exception
            }
            // Abort the copy at the first error
            OnErrorAction.TERMINATE
        })

        // Because the handler returns TERMINATE, the copy stops at its first error and the count
        // here is at most 1.
        if (copyFailCount > 0 && firstFailException != null) {
            val didntCopyExc = Throwable("Failed to copy $copyFailCount files", firstFailException)
            CrashInfo.submitHandledCrash(didntCopyExc)
        }
        return copyFailCount == 0
    }

    private fun cleanUpFolderRecursively(folderToBeCleaned: File): Boolean {
        // deleteRecursively keeps deleting the remaining entries after a failure and returns false
        // if anything could not be removed.
        return folderToBeCleaned.deleteRecursively().also { success ->
            Timber.d("Cleaned up directory %s Success? %s", folderToBeCleaned.toString(), success)
        }
    }
}
