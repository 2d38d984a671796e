package com.meltarix.portal.android.onlinestorage.transfer.service

/**
 * Tells whether WorkManager stopped the worker.
 */
interface WorkerStoppedCallback {
    fun isStopped(): Boolean
}
