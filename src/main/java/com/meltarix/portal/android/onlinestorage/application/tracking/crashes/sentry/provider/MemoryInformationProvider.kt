/*
 * Reports heap limits from the Java Runtime and system-wide memory from ActivityManager. Each
 * getter samples afresh on every call, so two reads may differ. System values go through
 * getMemInfo. ZERO or false is returned only when that lookup throws.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider

import android.app.ActivityManager
import android.content.Context
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import timber.log.Timber

class MemoryInformationProvider(private val context: Context) {

    val maxHeapSize: DigitalStorage
        get() {
            val runtime = Runtime.getRuntime()
            return runtime.maxMemory().toStorageSize(DigitalStorageUnit.BYTES)
        }

    val availableHeapSize: DigitalStorage
        get() {
            val runtime = Runtime.getRuntime()
            // Heap in use is the allocated heap minus its free part, and the available amount is
            // the maximum heap minus that. With max 256 MB, total 64 MB and free 16 MB, used is 48
            // MB and 208 MB is left.
            val used = runtime.totalMemory().toStorageSize(DigitalStorageUnit.BYTES) -
                runtime.freeMemory().toStorageSize(DigitalStorageUnit.BYTES)
            return runtime.maxMemory().toStorageSize(DigitalStorageUnit.BYTES) - used
        }

    val totalMemory: DigitalStorage
        get() {
            val memoryInfo = getMemInfo()
            return memoryInfo?.totalMem?.toStorageSize(DigitalStorageUnit.BYTES) ?: DigitalStorage.ZERO
        }

    val availableMemory: DigitalStorage
        get() {
            val memoryInfo = getMemInfo()
            return memoryInfo?.availMem?.toStorageSize(DigitalStorageUnit.BYTES) ?: DigitalStorage.ZERO
        }

    val lowMemory: Boolean
        get() {
            val memoryInfo = getMemInfo()
            return memoryInfo?.lowMemory ?: false
        }

    private fun getMemInfo(): ActivityManager.MemoryInfo? {
        var memoryInfo: ActivityManager.MemoryInfo? = null

        try {
            // If the service is missing, the cast yields null and the unfilled MemoryInfo is still
            // returned. Totals then read as 0 and lowMemory as false, rather than taking the null
            // fallback.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val info = ActivityManager.MemoryInfo()
            if (null != activityManager) {
                activityManager.getMemoryInfo(info)
            }
            memoryInfo = info
        } catch (e: Exception) {
            Timber.e(e, "Unable to request MemoryInfo from ActivityManager.")
        }

        return memoryInfo
    }
}
