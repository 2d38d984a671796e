/*
 * Downloads the in-app purchase configuration in a background job scheduled through the
 * multiprocess RemoteWorkManager. Enqueuer has two scheduling paths: enqueue starts a one-time
 * unconstrained run under the unique name NO_NETWORK_CONSTRAINT_TAG, and
 * enqueueWithNetworkConstraints keeps a periodic run under TAG that needs connectivity. Each
 * doWork downloads the configuration, then makes sure the periodic schedule exists. On failure, a
 * periodic run retries, while a one-time run hands off to the periodic schedule and fails. Both
 * scheduling paths return early for the brands that shouldNotEnqueue excludes.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Scope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DownloadIAPConfigWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    init {
        // The lateinit fields are injected while the worker is constructed, so the library
        // component must be available before WorkManager creates this worker.
        InAppPurchaseLibInitializer.inAppPurchaseComponent.inject(this)
    }

    @Inject
    internal lateinit var iapConfigurationDownloader: IapConfigurationDownloader

    @Inject
    internal lateinit var enqueuer: Enqueuer

    companion object {
        /**
         * This unique name is kept apart from TAG, so the one-time run and the periodic schedule
         * never replace each other.
         */
        private const val NO_NETWORK_CONSTRAINT_TAG = "DownloadIAPConfigWorker_NoNetworkConstraint"

        private const val TAG = "DownloadIAPConfigWorker"
        /**
         * Only the periodic request sets this flag, and doWork reads it to tell the two kinds of
         * run apart.
         */
        private const val KEY_NETWORK_CONSTRAINT = "network.constraint"
    }

    @ExcludeFromJacocoGeneratedReport
    class Enqueuer(
        private val context: Context,
        @param:CoroutineScopeQualifier(scope = Scope.IO)
        private val ioScope: CoroutineScope
    ) {

        fun enqueueNow() {
            // no-op
        }

        @ExcludeFromJacocoGeneratedReport
        fun enqueue() {
            if (shouldNotEnqueue()) return

            performEnqueueWork()
        }

        // If a work is running, only add the unconstrained request.
        // If not, cancel both unique works and start over with the unconstrained request.
        @ExcludeFromJacocoGeneratedReport
        fun performEnqueueWork() {

            // The work is launched on the IO scope because getWorkInfos blocks on a future, so
            // enqueue returns without waiting.
            ioScope.launch {
                // This request carries no input data, so doWork treats it as a one-time run.
                val networkAwareWorkRequest = OneTimeWorkRequest.Builder(DownloadIAPConfigWorker::class.java)
                    .setConstraints(Constraints.NONE)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.SECONDS)
                    .build()

                val remoteWorkManager = RemoteWorkManager.getInstance(context)

                val existingWorkInfos = getWorkInfos(remoteWorkManager)

                if (existingWorkInfos.isNotEmpty()) {
                    val currentExecutingInfo = existingWorkInfos.find { workInfo ->
                        workInfo.state == WorkInfo.State.RUNNING
                    }

                    if (currentExecutingInfo != null) {
                        // With KEEP, if a request under this name is still pending or running, the
                        // new request is dropped.
                        remoteWorkManager.enqueueUniqueWork(
                            NO_NETWORK_CONSTRAINT_TAG,
                            ExistingWorkPolicy.KEEP,
                            networkAwareWorkRequest,
                        )
                    } else {
                        // Cancelling both names first means the KEEP enqueue below always starts
                        // fresh. It also removes the periodic schedule until a run calls
                        // enqueueWithNetworkConstraints again.
                        remoteWorkManager.cancelUniqueWork(TAG)
                        remoteWorkManager.cancelUniqueWork(NO_NETWORK_CONSTRAINT_TAG)

                        remoteWorkManager.enqueueUniqueWork(
                            NO_NETWORK_CONSTRAINT_TAG,
                            ExistingWorkPolicy.KEEP,
                            networkAwareWorkRequest,
                        )
                    }
                } else {
                    // This branch is also reached when the query failed, because getWorkInfos then
                    // returns an empty list.
                    remoteWorkManager.cancelUniqueWork(TAG)
                    remoteWorkManager.cancelUniqueWork(NO_NETWORK_CONSTRAINT_TAG)

                    remoteWorkManager.enqueueUniqueWork(
                        NO_NETWORK_CONSTRAINT_TAG,
                        ExistingWorkPolicy.KEEP,
                        networkAwareWorkRequest,
                    )
                }
            }
        }

        @ExcludeFromJacocoGeneratedReport
        private fun getWorkInfos(remoteWorkManager: RemoteWorkManager): List<WorkInfo> {
            // Any exception from the query or from the blocking get is logged and turned into an
            // empty list, never propagated.
            return try {
                remoteWorkManager.getWorkInfos(
                    WorkQuery.Builder.fromUniqueWorkNames(
                        listOf(TAG, NO_NETWORK_CONSTRAINT_TAG)
                    ).build()
                ).get()
            } catch (e: Exception) {
                Timber.e(e, "Exception while getting the list of work information")
                emptyList()
            }
        }

        fun shouldNotEnqueue(): Boolean {
            // Both scheduling paths check this first, so excluded brands get neither the one-time
            // run nor the periodic schedule.
            val brand = BrandHelper.detectBrand(context.packageName)
            // brand ids for which no configuration download is scheduled
            return brand == 3 || brand == 4
        }

        @ExcludeFromJacocoGeneratedReport
        fun enqueueWithNetworkConstraints() {

            if (shouldNotEnqueue()) return

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The period is 10,800,000 ms (3 h) with a 300,000 ms flex, so each run may happen in
            // the last five minutes of its window, between 2 h 55 min and 3 h.
            val networkAwareWorkRequest = PeriodicWorkRequest.Builder(
                DownloadIAPConfigWorker::class.java,
                TimeUnit.HOURS.toMillis(3),
                TimeUnit.MILLISECONDS,
                300_000L, // five minutes flex interval
                TimeUnit.MILLISECONDS
            )
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        KEY_NETWORK_CONSTRAINT to true
                    )
                )
                .build()

            // KEEP leaves an existing schedule under TAG untouched, so calling this after every
            // successful run does not restart the three-hour clock.
            RemoteWorkManager.getInstance(context).enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                networkAwareWorkRequest
            )
        }
    }

    override suspend fun doWork() = withContext(Dispatchers.IO) {
        // One-time requests carry no input, so they read the default false.
        val hasNetworkConstraint = inputData.getBoolean(KEY_NETWORK_CONSTRAINT, false)

        try {
            iapConfigurationDownloader.download()

            // After a successful download, this call makes sure the periodic schedule is still in
            // place.
            enqueuer.enqueueWithNetworkConstraints()

            return@withContext Result.success()
        } catch (e: Exception) {
            // handled below by retrying or failing
        }

        // The periodic run retries under WorkManager's backoff. The one-time run falls back to the
        // periodic schedule and reports failure.
        if (hasNetworkConstraint) {
            Result.retry()
        } else {
            enqueuer.enqueueWithNetworkConstraints()

            Result.failure()
        }
    }
}
