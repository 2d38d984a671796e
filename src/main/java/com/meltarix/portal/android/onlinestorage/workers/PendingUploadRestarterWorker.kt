package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.apps.android.core.analytics.Analytics
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Sends again the uploads that failed because the storage was full, once there is room again (the
 * trash was emptied, more storage was bought).
 */
class PendingUploadRestarterWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var analytics: Analytics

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
            if (onlineStorageAccountManager.listOfAccounts.isNotEmpty() && transferQueueHelper.restartQuotaExceededUploadItems() > 0) {
                transferQueueHelper.startTransfers()
            }
            Result.success()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue() = enqueue(0L)

        /** After a purchase the new storage may take a moment to reach the file storage. */
        fun enqueueWithDelay() = enqueue(PURCHASE_DELAY_SECONDS)

        private fun enqueue(delaySeconds: Long) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", BREADCRUMB_CATEGORY))
            val request = OneTimeWorkRequestBuilder<PendingUploadRestarterWorker>()
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    companion object {
        const val WORK_NAME = "PendingUploadRestarterWorker"
        private const val BREADCRUMB_CATEGORY = "jobs"
        private const val PURCHASE_DELAY_SECONDS = 60L
    }
}
