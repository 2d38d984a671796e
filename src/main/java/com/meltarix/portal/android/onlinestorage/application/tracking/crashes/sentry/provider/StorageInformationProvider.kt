/*
 * Measures free and total space in bytes with StatFs, as block size times block count, for the
 * data partition and for external storage. Each getter opens a new StatFs, and -1 marks a value
 * that could not be measured. Internal figures always query the data directory. External figures
 * are measured only when external storage is mounted and not emulated.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider

import android.os.Environment
import android.os.StatFs
import timber.log.Timber

class StorageInformationProvider {

    val unusedInternalStorage: Long
        get() {
            var unusedInternalStorage: Long
            try {
                val statFs = StatFs(Environment.getDataDirectory().path)
                // Available blocks are those usable by apps. For example, 4,096-byte blocks times
                // 1,000,000 blocks gives 4,096,000,000 bytes.
                unusedInternalStorage = statFs.blockSizeLong * statFs.availableBlocksLong
            } catch (e: Exception) {
                Timber.e(e, "Error getting unused internal storage amount.")
                // -1 signals failure, so callers must check for it before treating the value as a
                // size.
                unusedInternalStorage = -1
            }

            return unusedInternalStorage
        }

    val totalInternalStorage: Long
        get() {
            var totalInternalStorage: Long
            try {
                val statFs = StatFs(Environment.getDataDirectory().path)
                // Counts every block on the partition, used and free.
                totalInternalStorage = statFs.blockSizeLong * statFs.blockCountLong
            } catch (e: Exception) {
                Timber.e(e, "Error getting total internal storage amount.")
                totalInternalStorage = -1
            }

            return totalInternalStorage
        }

    val unusedExternalStorage: Long
        get() {
            // Stays -1 when external storage is unmounted or emulated, as well as on error.
            var unusedExternalStorage: Long = -1
            try {
                if (isExternalStorageMounted()) {
                    val statFs = StatFs(Environment.getExternalStorageDirectory().path)
                    unusedExternalStorage = statFs.blockSizeLong * statFs.availableBlocksLong
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting unused external storage amount.")
            }

            return unusedExternalStorage
        }

    val totalExternalStorage: Long
        get() {
            var totalExternalStorage: Long = -1
            try {
                if (isExternalStorageMounted()) {
                    val statFs = StatFs(Environment.getExternalStorageDirectory().path)
                    totalExternalStorage = statFs.blockSizeLong * statFs.blockCountLong
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting total external storage amount.")
            }

            return totalExternalStorage
        }

    private fun isExternalStorageMounted(): Boolean {
        // Requires both a mounted state and non-emulated storage, so emulated external storage is
        // reported as -1.
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED && !Environment.isExternalStorageEmulated()
    }
}
