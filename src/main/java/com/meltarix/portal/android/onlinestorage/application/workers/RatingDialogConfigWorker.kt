/*
 * Runs a background WorkManager job that refreshes the rating dialog configuration through Cocos.
 * The worker injects its dependencies from the host component when it is constructed. doWork then
 * runs on the IO dispatcher, builds a RatingDialogCocosSetup from the current SimpleHostAccount
 * accounts and passes it, with a RatingDialogStorage, the debug flag and the injected
 * OkHttpClient, to RatingDialogRequestExecutor. Enqueuer schedules the job under the unique name
 * TAG with KEEP and needs a connected network. It queues a one-time run only in debug builds, and
 * a periodic run every 15 minutes in debug or every 3 hours otherwise.
 */
package com.meltarix.portal.android.onlinestorage.application.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider
import com.meltarix.portal.android.onlinestorage.application.ratingdialog.AppStats
import com.meltarix.portal.android.onlinestorage.application.ratingdialog.RatingDialogCocosSetup
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import com.meltarix.portal.android.rating.backend.RatingDialogRequestExecutor
import com.meltarix.portal.android.rating.backend.RatingDialogStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The worker to refresh the rating dialog configuration used from cocos
 */
class RatingDialogConfigWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Unique work name for both the one-time and the periodic request. With KEEP, a new
         * request is ignored while work under this name is still pending.
         */
        const val TAG = "RatingDialogWorker"
    }

    /**
     * These lateinit fields are set by the inject call in init. Reading one before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var hostAccountManager: HostAccountManager
    @Inject
    internal lateinit var packageInformation: PackageInformation
    @Inject
    internal lateinit var appStats: AppStats
    @Inject
    internal lateinit var okHttpClient: OkHttpClient

    /**
     * Injection runs in the constructor, so every field is set before doWork is called.
     */
    init {
        HostComponentProvider.getHostComponent().inject(this)
    }

    private fun getCocosContextConfiguration(): CocosConfiguration {
        // Accounts of any other type are dropped; if there are none, the setup gets an empty
        // array.
        val accounts = hostAccountManager.listOfAccounts.filterIsInstance<SimpleHostAccount>().toTypedArray()
        return RatingDialogCocosSetup(
            context, accounts,
            packageInformation, appStats
        )
    }

    /**
     * Result.success() is returned whenever refreshRatingDialog returns normally, so this worker
     * never asks for a retry.
     */
    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        CrashInfo.addBreadcrumb(
            GenericBreadcrumb(
                "Running the: RatingDialogWorker",
                "jobs"
            )
        )
        val ratingDialogRequestExecutor = RatingDialogRequestExecutor()
        ratingDialogRequestExecutor.refreshRatingDialog(
            RatingDialogStorage(context),
            getCocosContextConfiguration(), HostBuildConfig.isDebug(), okHttpClient
        )
        return@withContext Result.success()
    }

    class Enqueuer(private val context: Context) {
        /**
         * Every request built here needs a connected network, so WorkManager holds the job until
         * one is available.
         */
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        fun enqueueNow() {
            // Only enqueued in debug builds
            if (HostBuildConfig.isDebug()) {
                CrashInfo.addBreadcrumb(
                    GenericBreadcrumb(
                        "Scheduling: RatingDialogWorker",
                        "jobs"
                    )
                )
                // One-time request; KEEP drops it if work named TAG is already pending.
                val request = OneTimeWorkRequest.Builder(RatingDialogConfigWorker::class.java)
                    .setConstraints(constraints)
                    .build()
                WorkManager.getInstance(context).enqueueUniqueWork(
                    TAG, ExistingWorkPolicy.KEEP, request
                )
            }
        }

        fun enqueue() {
            // Unlike enqueueNow, this records the breadcrumb in every build, before the debug
            // check.
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb(
                    "Scheduling: RatingDialogWorker",
                    "jobs"
                )
            )
            if (HostBuildConfig.isDebug()) {
                // Debug schedule has a 15-minute interval with a 5-minute flex, so each run falls
                // in the last 5 minutes of its period, roughly minutes 10 to 15.
                val debugRequest = PeriodicWorkRequest.Builder(
                    RatingDialogConfigWorker::class.java,
                    15, TimeUnit.MINUTES,
                    5, TimeUnit.MINUTES
                )
                    .setConstraints(constraints)
                    .build()
                // KEEP leaves an existing periodic schedule untouched, so calling enqueue again
                // does not restart its timer.
                WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    TAG, ExistingPeriodicWorkPolicy.KEEP, debugRequest
                )
            } else {
                // Release schedule has a 3-hour interval with a 1-hour flex, so each run falls
                // between hours 2 and 3 of its period.
                val release = PeriodicWorkRequest
                    .Builder(
                        RatingDialogConfigWorker::class.java, 3, TimeUnit.HOURS,
                        1, TimeUnit.HOURS
                    )
                    .setConstraints(constraints)
                    .build()
                WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    TAG, ExistingPeriodicWorkPolicy.KEEP, release
                )
            }
        }
    }
}
