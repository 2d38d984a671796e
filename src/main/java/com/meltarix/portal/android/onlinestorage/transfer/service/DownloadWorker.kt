/*
 * Runs pending cloud downloads as a WorkManager CoroutineWorker under one unique work name. The
 * constructor injects dependencies only when the DI component is ready, and doWork checks
 * readiness again before it uses them. doWork tries to run in the foreground with the downloader's
 * notification. It then suspends in downloader.executePendingDownloads and passes along the
 * worker's stopped state. InstantEnqueuer schedules the worker for any connected network unless
 * one is already running. RestrictedEnqueuer always replaces the unique work with a delayed
 * request that carries network and charging constraints.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.tryToShowNotificationAndDoWork
import com.meltarix.portal.android.onlinestorage.workers.model.ForegroundInfoCompat
import com.meltarix.portal.android.onlinestorage.workers.model.ForegroundServiceType
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class DownloadWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    companion object {
        const val WORK_NAME = "CLOUD_DOWNLOAD"
    }

    @Inject
    lateinit var notificationManagerProxy: NotificationManagerProxy

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    internal lateinit var downloader: Downloader

    /**
     * When the component is not ready, the lateinit fields stay unset, and reading any of them
     * would throw UninitializedPropertyAccessException.
     */
    init {
        if (com.meltarix.portal.android.onlinestorage.injection.ComponentProvider.isComponentReady()) {
            com.meltarix.portal.android.onlinestorage.injection.ComponentProvider.getApplicationComponent().inject(this)
        } else {
            Timber.d("DI Component is unavailable for %s.", WORK_NAME)
        }
    }

    /**
     * The !! throws a NullPointerException if buildBackgroundInfoNotification returns null; the
     * notification ID comes from the downloader, so it matches the ID used for download
     * notifications.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val foregroundNotification = fileNotificationManager.buildBackgroundInfoNotification(downloader.getNotificationTitle(), downloader.getNotificationText())
        return ForegroundInfoCompat.create(
                notificationId = downloader.getForegroundNotificationId(),
                notification = foregroundNotification!!,
                type = ForegroundServiceType.DataSync
        )
    }

    override suspend fun doWork(): Result {
        if (!com.meltarix.portal.android.onlinestorage.injection.ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("ApplicationComponent is unavailable. The $WORK_NAME is canceled.", "jobs"))
            return Result.failure()
        }

        // setForeground can throw IllegalStateException when foreground start is not allowed; the
        // error is only recorded as a breadcrumb, so downloading continues as normal background
        // work.
        try {
            setForeground(getForegroundInfo())
        } catch (e: IllegalStateException) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("The $WORK_NAME can't run in the foreground. ${e.message.orEmpty()}", "jobs"))
        }

        tryToShowNotificationAndDoWork(notificationManagerProxy) {
            // The anonymous callback reads the worker's isStopped at each call, so the downloader
            // sees WorkManager stopping the work while it runs.
            downloader.executePendingDownloads(object : WorkerStoppedCallback {
                override fun isStopped(): Boolean = this@DownloadWorker.isStopped
            })
        }

        // Success is returned whatever Boolean executePendingDownloads produced, once its
        // suspension has resumed.
        return Result.success()
    }

    class InstantEnqueuer(private val context: Context) {
        fun enqueue() {
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            val workRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                    .setConstraints(constraints)
                    .build()

            val workManager = WorkManager.getInstance(context)
            // REPLACE would cancel a running worker, so this check enqueues only when no RUNNING
            // instance exists; enqueued but not yet running work is still replaced.
            if (!isWorkRunning(workManager)) {
                workManager.enqueueUniqueWork(
                        WORK_NAME,
                        ExistingWorkPolicy.REPLACE,
                        workRequest)
            }
        }

        private fun isWorkRunning(workManager: WorkManager): Boolean {
            return try {
                // get() blocks the calling thread until WorkManager answers the query.
                val workStatuses = workManager.getWorkInfosForUniqueWork(WORK_NAME).get()
                workStatuses.any { it.state == WorkInfo.State.RUNNING }
            } catch (exception: Exception) {
                false
            }
        }
    }

    class RestrictedEnqueuer(private val context: Context) {

        /**
         * With afterMillis 60000, the work starts no earlier than one minute later, and only once
         * the network type and charging constraints hold; REPLACE replaces any existing unique
         * work, including a running instance.
         */
        fun enqueue(requiredNetworkType: NetworkType, isChargingRequired: Boolean, afterMillis: Long) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))

            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                    .setInitialDelay(afterMillis, TimeUnit.MILLISECONDS)
                    .setConstraints(Constraints.Builder()
                            .setRequiredNetworkType(requiredNetworkType)
                            .setRequiresCharging(isChargingRequired)
                            .build()
                    )
                    .build()

            WorkManager.getInstance(context)
                    .enqueueUniqueWork(
                            WORK_NAME,
                            ExistingWorkPolicy.REPLACE,
                            oneTimeWorkRequest)
        }
    }
}
