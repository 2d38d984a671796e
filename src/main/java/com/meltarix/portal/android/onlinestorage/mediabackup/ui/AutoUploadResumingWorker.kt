package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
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

/**
 * Resumes the paused photo backup when its pause time is over.
 */
class AutoUploadResumingWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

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
            autoUploadManager.resumeAutoUpload()
            Result.success()
        }
    }

    class Enqueuer @Inject constructor(private val context: Context) {

        /**
         * Resumes the photo backup in [delayInSeconds]; replaces an earlier plan.
         */
        fun enqueue(delayInSeconds: Long) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME", BREADCRUMB_CATEGORY))
            val request = OneTimeWorkRequestBuilder<AutoUploadResumingWorker>()
                .setInitialDelay(delayInSeconds, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }

        fun cancel() {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }

    companion object {
        const val WORK_NAME = "AutoUploadResumingWorker"
        private const val BREADCRUMB_CATEGORY = "jobs"
    }
}
