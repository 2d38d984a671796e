/*
 * Keeps one JSON file per endpoint and account holding the last mobile context string. Writes run
 * in the background on their own coroutine scope and are serialized by a mutex, while reads and
 * existence checks touch the file directly without locking. The SupervisorJob keeps one failed
 * write from cancelling later writes.
 */
package com.meltarix.portal.android.lib.requestflow

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MobileContextCache @JvmOverloads constructor(
        filesDirectory: File,
        endpointUrl: String,
        accountName: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    internal val cacheFile: File
    private val scope: CoroutineScope
    private val cacheMutex: Mutex

    init {
        require(filesDirectory.isDirectory) { "$filesDirectory must be a directory" }
        cacheFile = File(filesDirectory, sanitize(endpointUrl) + "_" + accountName.hashCode() + ".json")
        scope = CoroutineScope(dispatcher + SupervisorJob())
        cacheMutex = Mutex()
    }

    fun isCacheAvailable() = cacheFile.exists()

    /**
     * Each call starts an independent job; the mutex makes writes run one at a time, and the
     * returned Job lets callers wait for the write.
     */
    fun updateCache(mobileContextString: String): Job = scope.launch {
        cacheMutex.withLock {
            deleteCache()
            cacheFile.createNewFile()
            cacheFile.writeText(mobileContextString)
        }
    }

    fun getCache() = if (isCacheAvailable()) {
        cacheFile.readText()
    } else {
        null
    }

    fun deleteCache() {
        // When called from updateCache the mutex is already held, so tryLock fails and the file is
        // deleted anyway; only a lock taken here is released here.
        val locked = cacheMutex.tryLock()

        if (isCacheAvailable()) {
            cacheFile.delete()
        }

        if (locked) {
            cacheMutex.unlock()
        }
    }

    private fun sanitize(endpointUrl: String) = endpointUrl.replace(Regex("[^a-zA-Z0-9_-]"), "_")
}
