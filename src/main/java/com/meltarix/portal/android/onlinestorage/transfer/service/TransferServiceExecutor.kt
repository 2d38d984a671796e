/*
 * Runs transfer work on one named background thread with no waiting queue, so any task submitted
 * while that thread is busy is dropped silently. An exception that escapes a task is recorded as a
 * breadcrumb, then reported as a handled crash.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import com.google.common.util.concurrent.ThreadFactoryBuilder
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * SynchronousQueue holds no backlog, so execute() hands a task over only to the idle worker; when
 * the single worker is busy, DiscardPolicy drops the task without throwing.
 */
abstract class TransferServiceExecutor : ThreadPoolExecutor(
    THREAD_COUNT,
    THREAD_COUNT,
    60L,
    TimeUnit.SECONDS,
    SynchronousQueue(),
    createThreadFactory(),
    ThreadPoolExecutor.DiscardPolicy()
) {
    companion object {
        const val THREAD_COUNT = 1

        private fun createThreadFactory(): ThreadFactory = ThreadFactoryBuilder()
            .setNameFormat("TransferServiceExecutor-%d")
            .setUncaughtExceptionHandler { _, e ->
                CrashInfo.addBreadcrumb(GenericBreadcrumb("uncaughtException() in ThreadFactory", "transfer"))
                CrashInfo.submitHandledCrash(e, "uncaughtException() in ThreadFactory")
            }
            .build()
    }
}
