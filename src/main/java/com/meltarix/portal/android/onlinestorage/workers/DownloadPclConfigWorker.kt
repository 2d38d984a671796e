package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.controller.PCLDownloaderFactory
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Downloads the in-app messages (PCL) from the config service, periodically and once on demand
 * (after a purchase the messages change).
 */
class DownloadPclConfigWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var pclConfiguration: CocosPCLConfiguration

    @Inject
    @StandardHttpClient
    lateinit var okHttpClient: OkHttpClient

    @Inject
    @Dispatcher(UipDispatchers.IO)
    lateinit var ioDispatcher: CoroutineContext

    init {
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
        } else {
            Timber.d("DI Component is unavailable for %s.", WORK_NAME)
        }
    }

    override suspend fun doWork(): Result {
        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("ApplicationComponent is unavailable. The $WORK_NAME is canceled.", BREADCRUMB_CATEGORY))
            return Result.failure()
        }
        return withContext(ioDispatcher) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", BREADCRUMB_CATEGORY))
            PCLDownloaderFactory().createCocosInstance(pclConfiguration, applicationContext, okHttpClient)
                .refreshProductCommunicationLayers()
            Result.success()
        }
    }

    class Enqueuer(private val context: Context) {

        private val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        fun enqueue() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", BREADCRUMB_CATEGORY))
            val request = PeriodicWorkRequestBuilder<DownloadPclConfigWorker>(REPEAT_HOURS, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        fun enqueueOneTime() {
            val request = OneTimeWorkRequestBuilder<DownloadPclConfigWorker>().setConstraints(constraints).build()
            WorkManager.getInstance(context).enqueueUniqueWork(ONE_TIME_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    companion object {
        const val WORK_NAME = "DownloadPclConfigWorker"
        private const val ONE_TIME_WORK_NAME = "DownloadPclConfigWorkerOneTime"
        private const val BREADCRUMB_CATEGORY = "jobs"
        private const val REPEAT_HOURS = 12L
    }
}
