/*
 * Runs a one-time background job that asks the consent updater for traco consents once a network
 * is connected. Enqueuer submits the request under WORK_NAME and replaces any earlier one.
 * WorkManager then constructs the worker, whose init injects the updater when the host component
 * is ready. doWork switches to the IO dispatcher, checks readiness again and records a breadcrumb,
 * then returns success, or retry when the request throws.
 */
package com.meltarix.portal.android.onlinestorage.application.workers

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.application.account.consent.TracoConsentUpdater
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers

import javax.inject.Inject

import kotlinx.coroutines.withContext

import timber.log.Timber

class TracoUpdateWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * Assigned only by the injection in init and left unset otherwise.
     */
    @Inject
    internal lateinit var tracoConsentUpdater: TracoConsentUpdater

    init {
        if (HostComponentProvider.isComponentReady()) {
            HostComponentProvider.getHostComponent().inject(this)
        } else {
            Timber.d("DI Component is unavailable for %s.", WORK_NAME)
        }
    }

    override suspend fun doWork(): Result {
        return withContext(CDispatchers.IO) {
            // Failure ends this one-time work for good, since no schedule brings it back.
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
                    "Running the: TracoUpdateWorker",
                    "jobs"
                )
            )

            // Any Exception leads to retry, so WorkManager runs the job again after its backoff
            // delay; throwables that are not Exceptions are not caught.
            try {
                tracoConsentUpdater.getTracoConsents()
                return@withContext Result.success()
            } catch (e: Exception) {
                Timber.w(e, "failed to request traco, let's retry")
                return@withContext Result.retry()
            }
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb(
                    "Scheduling: TracoUpdateWorker",
                    "jobs"
                )
            )

            // No delay or repeat is set, so the job runs once, as soon as a connected network is
            // available.
            val workRequest = OneTimeWorkRequest.Builder(TracoUpdateWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                ).build()
            // REPLACE cancels any pending or running work under the same name before queuing this
            // request, so repeated calls keep a single entry.
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }

    companion object {
        /**
         * Unique work name, also used in the debug log in init.
         */
        const val WORK_NAME = "TracoUpdateWorker"
    }
}
