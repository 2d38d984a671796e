/*
 * Runs startOrStopAutoUpload(false) on the auto-upload manager as a periodic WorkManager job that
 * needs a network. Dependencies come from the application DI component and are injected at
 * construction only when that component is ready. doWork checks readiness again before using them.
 * The nested Enqueuer registers a single periodic request under WORK_NAME with a random initial
 * delay and keeps any chain that is already scheduled.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random

class AutoUploadWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    @Dispatcher(UipDispatchers.IO)
    lateinit var ioDispatcher: CoroutineContext

    /**
     * When the component is not ready, the fields stay uninitialized and doWork reports failure
     * without touching them.
     */
    init {
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
        } else {
            Timber.d("DI Component is unavailable for %s.", WORK_NAME)
        }
    }

    /**
     * Falls back to EmptyCoroutineContext, which keeps the worker's own context, when no IO
     * dispatcher was injected.
     */
    override suspend fun doWork(): Result = withContext(if (::ioDispatcher.isInitialized) ioDispatcher else EmptyCoroutineContext) {
        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("ApplicationComponent is unavailable. The $WORK_NAME is canceled.", BREADCRUMB_CATEGORY)
            )
            return@withContext Result.failure()
        }

        CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", BREADCRUMB_CATEGORY))

        // The run reports success as soon as this call returns.
        autoUploadManager.startOrStopAutoUpload(false)

        return@withContext Result.success()
    }

    @ExcludeFromJacocoGeneratedReport
    class Enqueuer(private val context: Context) {

        /**
         * Shared by the request this Enqueuer builds, which runs only while a network is
         * connected.
         */
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        @ExcludeFromJacocoGeneratedReport
        fun enqueue() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", BREADCRUMB_CATEGORY))

            // Repeats every 2 hours and runs within the last 15 minutes of each period, between 1
            // h 45 min and 2 h in; nextLong(1, 15) excludes 15, so the first run is delayed by 1
            // to 14 minutes.
            val task = PeriodicWorkRequestBuilder<AutoUploadWorker>(
                repeatInterval = 2,
                repeatIntervalTimeUnit = TimeUnit.HOURS,
                flexTimeInterval = 15,
                flexTimeIntervalUnit = TimeUnit.MINUTES
            ).setInitialDelay(Random.nextLong(1, 15), TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()

            // With KEEP, the random delay and interval take effect only when no chain with this
            // name exists yet; later calls leave the scheduled chain as it is.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    WORK_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    task
                )
        }
    }

    companion object {
        const val WORK_NAME = "AutoUploadWorker"
        private const val BREADCRUMB_CATEGORY = "jobs"
    }
}
