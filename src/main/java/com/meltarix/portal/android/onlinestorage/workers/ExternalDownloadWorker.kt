/*
 * Downloads one resource into a target file so it can be opened externally, as a WorkManager job
 * that reports its progress. The companion's startWork builds the request and dataFor packs its
 * input, and doWork reads those same keys back before handing them to the downloader with the
 * shared canceller. The init block injects dependencies and registers the worker on the default
 * EventBus, so onEvent can republish download progress as work progress under PROGRESS_KEY. doWork
 * unregisters the worker once the download returns.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.DownloadProgressEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening
import com.meltarix.portal.android.onlinestorage.utils.getParcelable
import com.meltarix.portal.android.onlinestorage.utils.toByteArray
import com.meltarix.portal.android.onlinestorage.workers.helpers.externalDownloadForegroundInfo
import com.meltarix.portal.android.onlinestorage.workers.helpers.getDownloadConstraints
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class ExternalDownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var eventBusNotifications: EventBusNotifications

    @Inject
    lateinit var fileDownloader: FileDownloaderForExternalOpening

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    internal lateinit var ioDispatcher: CoroutineContext

    /**
     * Injection runs only when the DI component is ready. Otherwise the lateinit fields stay
     * unset, which is why doWork checks readiness again before touching them.
     */
    init {
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
            fileDownloader.notifications.add(eventBusNotifications)
            // EventBus throws if the same subscriber is registered twice, so registration is
            // guarded.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } else {
            Timber.d("DI Component is unavailable for %s.", "name_ExternalDownloadWork")
        }
    }

    companion object {
        const val PROGRESS_KEY = "key_ExternalDownloadWork-progress"
        /**
         * Lives in the companion, so one canceller is shared by every worker instance in the
         * process. doWork cancels it after each download.
         */
        private val transferCanceller = TransferCanceller()

        /**
         * A null file leaves out the target key, and doWork then returns failure. Resource and
         * AccountId go in as byte arrays, which doWork turns back into objects with getParcelable.
         */
        internal fun dataFor(
            accountId: AccountId,
            file: File?,
            parentResource: String,
            resource: Resource,
            useThumbnail: Boolean
        ): Data {

            val arguments = mutableListOf<Pair<String, Any>>().apply {
                file?.let {
                    add("extra_target_file" to it.path)
                }
                add("extra_selectable_item" to resource.toByteArray())
                add("extra_account_id" to accountId.toByteArray())
                add("extra_parent_resource_key" to parentResource)
                add("extra_use_thumbnail" to useThumbnail)
            }

            val dataBuilder = Data.Builder()
            // Data.Builder.put accepts only primitives, strings and their arrays. The values here
            // are a String, a ByteArray and a Boolean.
            arguments.forEach { dataBuilder.put(it.first, it.second) }
            return dataBuilder.build()
        }

        /**
         * Only builds the request, so the caller must still enqueue it. Passing a fixed id lets
         * the caller observe this work and read PROGRESS_KEY from it.
         */
        @SuppressLint("RestrictedApi")
        internal fun startWork(
            id: UUID = UUID.randomUUID(),
            accountId: AccountId,
            file: File,
            parentResource: String,
            resource: Resource,
            useThumbnail: Boolean
        ): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(ExternalDownloadWorker::class.java)
                .setId(id)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setConstraints(getDownloadConstraints())
                .setInputData(
                    dataFor(accountId, file, parentResource, resource, useThumbnail)
                )
                .build()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadProgressEvent) {
        // The three conditions are joined by OR, so an event passes if any one holds. For example,
        // an in-progress event is still forwarded after the worker is stopped. Events are not
        // filtered by resource, so progress from any download on the bus is forwarded.
        if ("2147483647" == event.idInTable || event.resultCode == EventBusNotifications.RESULT_IN_PROGRESS || !isStopped) {
            setProgressAsync(workDataOf(PROGRESS_KEY to event.progress))
        }
    }

    /**
     * Used by WorkManager when it runs expedited work as a foreground service, and by doWork's own
     * setForeground call.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo = applicationContext.externalDownloadForegroundInfo(
        fileNotificationManager
    )

    override suspend fun doWork(): Result {
        if (!ComponentProvider.isComponentReady()) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb(
                    "ApplicationComponent is unavailable. The name_ExternalDownloadWork is canceled.", "jobs"
                )
            )
            return Result.failure()
        } else {
            return withContext(ioDispatcher) {
                // A missing target is only rejected at the downloadData call, so the foreground
                // notification is still attempted first.
                val targetFile = inputData.getString("extra_target_file")?.let { File(it) }
                val parentResourceKey = inputData.getString("extra_parent_resource_key") ?: return@withContext Result.failure()

                val selectableItem = inputData.getParcelable<Resource>("extra_selectable_item")
                    ?: return@withContext Result.failure()
                val accountId = inputData.getParcelable<AccountId>("extra_account_id")
                    ?: return@withContext Result.failure()
                // Defaults to false when the key is absent.
                val useThumbnail = inputData.getBoolean("extra_use_thumbnail", false)

                // setForeground throws IllegalStateException when a foreground service can't be
                // started. The failure is only recorded, and the download continues without the
                // notification.
                try {
                    setForeground(getForegroundInfo())
                } catch (ex: IllegalStateException) {
                    CrashInfo.addBreadcrumb(
                        GenericBreadcrumb(
                            "The name_ExternalDownloadWork can't run in the foreground. ${ex.message ?: ""}", "jobs"
                        )
                    )
                }

                val result = fileDownloader.downloadData(
                    accountId,
                    parentResourceKey,
                    selectableItem,
                    targetFile ?: return@withContext Result.failure(),
                    useThumbnail,
                    transferCanceller
                )

                // Runs after the download returns, whether it succeeded or failed. Unregistering
                // then stops progress events from reaching the finished worker.
                transferCanceller.cancel()
                if (EventBus.getDefault().isRegistered(this@ExternalDownloadWorker)) {
                    EventBus.getDefault().unregister(this@ExternalDownloadWorker)
                }

                // The downloader's boolean result becomes the work result; no retry is requested.
                if (result) Result.success() else Result.failure()
            }
        }
    }
}
