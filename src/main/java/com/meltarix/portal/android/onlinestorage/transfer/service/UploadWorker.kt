/*
 * Runs pending cloud uploads as a WorkManager coroutine job under the unique name `WORK_NAME`.
 * Dependencies are injected at construction when the DI component is ready. `doWork` hands control
 * to `Uploader.executePendingUploads` and suspends until the uploader reports completion. The
 * worker's stop flag is passed into the uploader so it can interrupt the queue. `InstantEnqueuer`
 * schedules an immediate run only when none is already running. `RestrictedEnqueuer` schedules a
 * delayed run with caller-chosen network and charging constraints.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.annotation.SuppressLint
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
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.tryToShowNotificationAndDoWork
import com.meltarix.portal.android.onlinestorage.workers.model.ForegroundInfoCompat
import com.meltarix.portal.android.onlinestorage.workers.model.ForegroundServiceType
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

class UploadWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * Both enqueuers use this unique name with REPLACE, so a newer request supersedes an
         * earlier uncompleted one under the same name.
         */
        const val WORK_NAME = "CLOUD_UPLOAD"
        val connectedConstraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        /**
         * The delay is converted to whole milliseconds. For example, a 5-second Duration becomes a
         * 5000 ms initial delay, and the default `Duration.ZERO` gives a run with no delay.
         */
        fun createOneTimeWorkRequest(
            constraints: Constraints = connectedConstraints,
            initialDelay: Duration = Duration.ZERO
        ): OneTimeWorkRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
            .setInitialDelay(initialDelay.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .build()
    }

    /**
     * If the component is not ready, the `lateinit` fields below stay unassigned, which is why
     * `doWork` checks readiness again before touching them.
     */
    init {
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
        } else {
            Timber.d("DI Component is unavailable for %s.", WORK_NAME)
        }
    }

    @Inject
    internal lateinit var uploader: Uploader

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    lateinit var notificationManagerProxy: NotificationManagerProxy

    /**
     * The notification id, title and text come from the uploader, so the foreground notification
     * matches what the uploader shows.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val foregroundNotificationId = uploader.getForegroundNotificationId()
        val notification = fileNotificationManager.buildBackgroundInfoNotification(
            uploader.getNotificationTitle(),
            uploader.getNotificationText()
        )
        return ForegroundInfoCompat.create(
            foregroundNotificationId,
            notification!!,
            ForegroundServiceType.ShortService
        )
    }

    override suspend fun doWork(): Result {
        // Returning before any injected field is read avoids touching uninitialized `lateinit`
        // properties; the breadcrumb records why the run ended.
        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("ApplicationComponent is unavailable. The $WORK_NAME is canceled.", "jobs"))
            return Result.failure()
        }

        tryToShowNotificationAndDoWork(notificationManagerProxy) {
            uploader.executePendingUploads(object : WorkerStoppedCallback {
                // The flag is read each time it is asked, so a stop requested by WorkManager
                // mid-run is seen on the uploader's next check.
                override fun isStopped(): Boolean = this@UploadWorker.isStopped
            })
        }
        // Success is reported once the wrapped block returns, whatever the individual uploads did.
        return Result.success()
    }

    /**
     * Enqueues an unconstrained-by-delay upload for connected networks, skipping the request while
     * a run is active so REPLACE does not cancel it.
     */
    class InstantEnqueuer(private val context: Context) {

        @SuppressLint("EnqueueWork")
        fun enqueue() {
            val uploadWork = createOneTimeWorkRequest()
            val workManager = WorkManager.getInstance(context)
            if (!isWorkRunning(workManager)) {
                workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, uploadWork)
            }
        }

        private fun isWorkRunning(workManager: WorkManager): Boolean {
            return try {
                // `get()` blocks the calling thread until WorkManager answers; an empty list
                // yields false, so work is enqueued.
                workManager.getWorkInfosForUniqueWork(WORK_NAME).get()
                    .any { it.state == WorkInfo.State.RUNNING }
            } catch (e: Exception) {
                // Any lookup failure is treated as "not running", so the upload is still enqueued.
                false
            }
        }
    }

    /**
     * Schedules an upload that waits for the given network type, optionally for charging, and for
     * `afterMillis` before it may start.
     */
    class RestrictedEnqueuer(private val context: Context) {

        @SuppressLint("EnqueueWork")
        fun enqueue(requiredNetworkType: NetworkType, isChargingRequired: Boolean, afterMillis: Long) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))
            val constraints =
                Constraints.Builder().setRequiredNetworkType(requiredNetworkType)
                    .setRequiresCharging(isChargingRequired)
                    .build()

            // For example, `afterMillis` = 60000 becomes a one-minute Duration and then a 60000 ms
            // initial delay again.
            val uploadWork = createOneTimeWorkRequest(constraints, afterMillis.toDuration(DurationUnit.MILLISECONDS))
            // REPLACE cancels any uncompleted request under `WORK_NAME`, including a running one,
            // in favour of this one.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, uploadWork)
        }
    }
}
