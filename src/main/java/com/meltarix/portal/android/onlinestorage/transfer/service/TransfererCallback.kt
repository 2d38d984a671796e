package com.meltarix.portal.android.onlinestorage.transfer.service

/**
 * How a run of the transfer loop talks back to the worker that started it.
 */
interface TransfererCallback {
    /** Whether the worker was stopped and the loop must end after the current item. */
    fun isInterrupted(): Boolean

    /** Called once when the loop ended. */
    fun onCompleted()
}
