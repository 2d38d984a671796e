/*
 * Runs a background job once a day while a network is connected, calling the mobsi data
 * downloader. Enqueuer builds a periodic request and registers it with WorkManager under
 * WORK_NAME. WorkManager then constructs the worker, whose init injects the downloader from the
 * host component when that component is ready. doWork switches to the IO dispatcher, checks
 * readiness again, records breadcrumbs and runs the download.
 */
package com.meltarix.portal.android.onlinestorage.application.workers

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiDataDownloader
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.withContext

import timber.log.Timber

class MobsiDataDownloaderWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * Set only by the injection in init; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var mobsiDataDownloader: MobsiDataDownloader

    init {
        // Without a ready component the worker is still built, but only logs, leaving the field
        // unset.
        if (HostComponentProvider.isComponentReady()) {
            HostComponentProvider.getHostComponent().inject(this)
        } else {
            Timber.d("DI Component is unavailable for %s.", WORK_NAME)
        }
    }

    override suspend fun doWork(): Result {
        return withContext(CDispatchers.IO) {
            // Returns failure rather than retry, so this run is not repeated; the periodic request
            // still comes due in its next interval.
            if (!HostComponentProvider.isComponentReady()) {
                CrashInfo.addBreadcrumb(
                    GenericBreadcrumb(
                        "HostComponent is unavailable. The MobsiDataDownloaderWorker is canceled.",
                        "jobs"
                    )
                )
                return@withContext Result.failure()
            }

            CrashInfo.addBreadcrumb(
                GenericBreadcrumb(
                    "Running the: MobsiDataDownloaderWorker",
                    "jobs"
                )
            )

            // Exceptions from the download are not caught here, so they leave doWork without a
            // retry result.
            mobsiDataDownloader.downloadMobsiDataRespectingBrandCapability()

            return@withContext Result.success()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb(
                    "Scheduling: MobsiDataDownloaderWorker",
                    "jobs"
                )
            )

            // A one-day repeat interval with a one-hour flex places each run within the last hour
            // of its day-long period, and only while some network is connected.
            val workRequest = PeriodicWorkRequest.Builder(
                MobsiDataDownloaderWorker::class.java,
                1,
                TimeUnit.DAYS,
                1,
                TimeUnit.HOURS
            )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            // KEEP leaves an already enqueued request under WORK_NAME untouched, so repeated calls
            // do not reset the schedule.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
        }
    }

    companion object {
        /**
         * Unique work name, also used in the debug log in init.
         */
        const val WORK_NAME = "MobsiDataDownloaderWorker"
    }
}
