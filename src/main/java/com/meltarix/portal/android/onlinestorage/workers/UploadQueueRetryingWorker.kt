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
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Tries the failed uploads again now and then, while the photo backup is on and no upload failed
 * for lack of storage (another try could not succeed then).
 */
class UploadQueueRetryingWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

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
            if (autoUploadManager.isAutoUploadEnabled() && !transferQueueHelper.hasQuotaExceededFailedItem()) {
                CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", BREADCRUMB_CATEGORY))
                transferQueueHelper.clearErrorsAndFinishedInQueue()
                transferQueueHelper.startTransfers()
            }
            Result.success()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", BREADCRUMB_CATEGORY))
            val request = PeriodicWorkRequestBuilder<UploadQueueRetryingWorker>(REPEAT_HOURS, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        fun cancel() {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }

        /** Runs once at once (developer menu). */
        fun enqueueDebug() {
            val request = OneTimeWorkRequestBuilder<UploadQueueRetryingWorker>().build()
            WorkManager.getInstance(context).enqueueUniqueWork(DEBUG_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    companion object {
        const val WORK_NAME = "UploadQueueRetryingWorker"
        private const val DEBUG_WORK_NAME = "UploadQueueRetryingWorkerDebug"
        private const val BREADCRUMB_CATEGORY = "jobs"
        private const val REPEAT_HOURS = 6L
    }
}
