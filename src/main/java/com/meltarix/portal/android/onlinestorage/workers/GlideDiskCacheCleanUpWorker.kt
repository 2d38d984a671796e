/*
 * Empties Glide's disk cache from a background WorkManager job. The worker takes its IO dispatcher
 * from the application component when it is constructed, and doWork checks that component again
 * before touching it. Enqueuer offers two ways to schedule the job under one unique work name: a
 * periodic schedule that leaves an existing one in place, and a single run that replaces whatever
 * is queued.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Clears Glide's disk cache.
 */
class GlideDiskCacheCleanUpWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * Set only by the injection in init. doWork reads it only after checking the component again.
     */
    @Inject
    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    internal lateinit var ioDispatcher: CoroutineContext

    init {
        // Injection runs at construction so the field is already set when doWork starts.
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
        } else {
            Timber.d("DI Component is unavailable for %s.", WORK_NAME)
        }
    }

    override suspend fun doWork(): ListenableWorker.Result {

        // Failure stops this attempt without a retry. A periodic request still comes up again at
        // its next period.
        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("ApplicationComponent is unavailable. The GlideDiskCacheCleanUpWorker is canceled.", "jobs"))
            return ListenableWorker.Result.failure()
        }

        return withContext(ioDispatcher) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", "jobs"))

            // Glide only allows clearing the disk cache off the main thread, which is why this
            // call runs inside the IO context.
            Glide.get(applicationContext).clearDiskCache()

            ListenableWorker.Result.success()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))

            // The job repeats every 120 days, and each run may happen anywhere in the last 15 days
            // of its period.
            val request = PeriodicWorkRequest.Builder(
                GlideDiskCacheCleanUpWorker::class.java, 120, TimeUnit.DAYS, 15, TimeUnit.DAYS
            ).build()

            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    WORK_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
                )
        }

        /**
         * Runs the cleanup once, as soon as WorkManager allows. REPLACE cancels whatever work is
         * queued under WORK_NAME and puts this request in its place.
         */
        fun enqueueDebug() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", "jobs"))

            val request =
                OneTimeWorkRequest.Builder(GlideDiskCacheCleanUpWorker::class.java).build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)

        }
    }

    companion object {
        /**
         * Serves both as the unique work name and as the label in log and breadcrumb messages.
         */
        const val WORK_NAME = "GlideDiskCacheCleanUpWorker"
    }
}
