/*
 * Turns a list of picked or shared URIs into queued upload items as WorkManager background work.
 * The companion builds the input Data and the network-bound one-time request. doWork reads that
 * Data and sorts the URIs into those the helper reports as conflicting, which are copied to
 * temporary files, and the rest, which keep their URI. It then offers every resulting Source to
 * the transfer queue. Each prepared Source is kept in uploadSources, so on cancellation cleanup
 * can drop the pending queue entries, delete temporary copies and release persisted URI
 * permissions.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.ContentResolver
import android.content.Context
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.appmon.AppMonEvents
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.Source
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper
import com.meltarix.portal.android.onlinestorage.utils.getParcelable
import com.meltarix.portal.android.onlinestorage.utils.putParcelable
import com.meltarix.portal.android.onlinestorage.workers.model.ForegroundInfoCompat
import com.meltarix.portal.android.onlinestorage.workers.model.ForegroundServiceType
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.toJavaDuration
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import timber.log.Timber

class UploadPreparationWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {

        private const val KEY_URIS = "uris"
        private const val KEY_ACCOUNT_ID = "accountId"
        private const val KEY_PARENT_KEY = "parentKey"
        private const val KEY_SHARED_FROM_ANOTHER_APP = "sharedFromAnotherApp"

        /**
         * Shared by every request built here, so preparation only starts while a network
         * connection is available.
         */
        private val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * Uses the same keys doWork reads back; URIs travel as strings and are parsed again with
         * Uri.parse.
         */
        fun inputDataFor(
            uris: List<Uri>,
            accountId: AccountId,
            parentKey: String,
            sharedFromAnotherApp: Boolean
        ): Data = Data.Builder()
            .putStringArray(KEY_URIS, uris.map { it.toString() }.toTypedArray())
            .putParcelable(KEY_ACCOUNT_ID, accountId)
            .putString(KEY_PARENT_KEY, parentKey)
            .putBoolean(KEY_SHARED_FROM_ANOTHER_APP, sharedFromAnotherApp)
            .build()

        fun createOneTimeWorkRequest(
            id: UUID,
            inputData: Data,
            initialDelay: Duration
        ): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<UploadPreparationWorker>()
                .setId(id)
                .setInputData(inputData)
                .setConstraints(constraints)
                .apply {
                    // WorkManager rejects expedited requests that have an initial delay, so a zero
                    // delay means expedited (falling back to normal work when out of quota) and
                    // any other delay means delayed, non-expedited work.
                    if (initialDelay == Duration.ZERO) {
                        setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    } else {
                        setInitialDelay(initialDelay.toJavaDuration())
                    }
                }
                .build()
        }
    }

    init {
        // When the component is not ready the injected fields stay uninitialised; doWork and
        // getForegroundInfo check for this instead of touching them.
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
        } else {
            Timber.d("DI Component is unavailable for %s.", "UploadPreparationWorker")
        }
    }

    @Dispatcher(UipDispatchers.IO)
    @Inject
    internal lateinit var ioDispatcher: CoroutineContext

    @Inject
    lateinit var contentResolver: ContentResolver

    @Inject
    lateinit var resourceHelperWrapper: ResourceHelperWrapper

    @Inject
    lateinit var fileImportHelper: FileImportHelper

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var cloudAppMonProxy: CloudAppMonProxy

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    lateinit var fileUtilsWrapper: FileUtilsWrapper

    /**
     * Collects sources as soon as each group is prepared, so cleanup after a cancellation still
     * sees what was created so far.
     */
    private val uploadSources = mutableListOf<Source>()

    /**
     * Only cancellation is caught, to run cleanup and rethrow; other exceptions, such as a
     * rethrown SecurityException, leave doWork unchanged.
     */
    override suspend fun doWork() = try {
        // Falls back to the caller's context when injection did not happen, so the work can still
        // reach the component check and return failure instead of hitting an uninitialised
        // lateinit field.
        withContext(if (::ioDispatcher.isInitialized) ioDispatcher else EmptyCoroutineContext) {
            val uris = inputData.getStringArray(KEY_URIS).orEmpty().map { Uri.parse(it) }
            // Missing account or parent key fails the work before any file is touched; a missing
            // URI array becomes an empty list.
            val accountId = inputData.getParcelable<AccountId>(KEY_ACCOUNT_ID)
                ?: return@withContext Result.failure()
            val parentKey = inputData.getString(KEY_PARENT_KEY)
                ?: return@withContext Result.failure()
            val sharedFromAnotherApp = inputData.getBoolean(KEY_SHARED_FROM_ANOTHER_APP, false)

            if (!ComponentProvider.isComponentReady()) {
                CrashInfo.addBreadcrumb(
                    GenericBreadcrumb(
                        "ApplicationComponent is unavailable. The UploadPreparationWorker is canceled.",
                        "jobs"
                    )
                )
                return@withContext Result.failure()
            }

            // The keys of the returned map are the URIs treated as conflicting and routed through
            // temporary copies.
            val conflictedSources = resourceHelperWrapper
                .getConflictedItems(contentResolver, parentKey, uris, accountId)

            // Each conflicting URI is copied to a temporary file for the account, and the Source
            // is built from that file URI, not the original.
            uploadSources.addAll(
                Source.fromUris(
                    conflictedSources.keys.map { uri ->
                        Uri.fromFile(
                            fileImportHelper.copyToTemporaryFileFromUri(applicationContext, accountId, uri)
                        )
                    }
                )
            )

            // The remaining URIs keep their original URI; for content shared from another app the
            // read grant must outlive this work, so it is persisted or replaced by a copy.
            val manuals = Source.fromUris(uris.minus(conflictedSources.keys))
                .let { sources ->
                    when (sharedFromAnotherApp) {
                        true -> sources.map { source -> tryToPersistOrCopy(source, accountId) }
                        false -> sources
                    }
                }

            uploadSources.addAll(manuals)

            addSourcesToUploadQueue(uploadSources, parentKey, accountId)

            Result.success()
        }
    } catch (uploadPreparationError: CancellationException) {
        cleanup()
        throw uploadPreparationError
    }

    /**
     * Injection is retried here because WorkManager may ask for foreground info on an instance
     * whose init ran before the component was ready.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        if (!::fileNotificationManager.isInitialized && ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
        }
        val notification = fileNotificationManager.buildBackgroundInfoNotification(
            applicationContext.getString(R.string.cloud_background_upload_service_notification_title),
            applicationContext.getString(R.string.cloud_background_upload_service_notification_text)
        )

        // Uses the short-service foreground type with the shared upload notification id.
        return ForegroundInfoCompat.create(
            FileNotificationManager.UPLOAD_NOTIFICATION_ID,
            notification,
            ForegroundServiceType.ShortService,
        )
    }

    /**
     * Returns the original source when a persistable read grant can be taken, otherwise a
     * temporary-file copy.
     */
    private suspend fun tryToPersistOrCopy(source: Source, accountId: AccountId) = withContext(ioDispatcher) {
        try {
            contentResolver.takePersistableUriPermission(source.uri, FLAG_GRANT_READ_URI_PERMISSION)
            source
        } catch (securityException: SecurityException) {
            // A SecurityException is tolerated only for sources the helper classifies as external;
            // they are copied and keep their existingResourceId, while any other source rethrows
            // and fails the work.
            when (FileImportHelper.isResourceExternalSource(source)) {
                true -> {
                    val file = fileImportHelper.copyToTemporaryFileFromUri(applicationContext, accountId, source.uri)
                    val uri = Uri.fromFile(file)
                    Source.Manual(uri, source.existingResourceId)
                }
                false -> throw securityException
            }
        }
    }

    /**
     * Returns list of pending item keys.
     */
    private suspend fun addSourcesToUploadQueue(
        items: List<Source>,
        parentResourceId: String,
        accountId: AccountId
    ) = withContext(ioDispatcher) {
        // The event is sent once per call, before any item is offered.
        cloudAppMonProxy.sendEvent(AppMonEvents.START_MANUAL_UPLOAD_INTO_SHARED_FOLDER)
        items.map { source ->
            val (name, size) = resourceHelperWrapper.getDisplayNameAndSizeByUri(contentResolver, source.uri)
            transferQueueHelper.offerUploadItem(
                accountId,
                parentResourceId,
                source,
                name,
                size,
                null,
            )
        }
    }

    /**
     * NonCancellable lets the suspending cleanup calls finish even though the worker's coroutine
     * is already cancelled.
     */
    private suspend fun cleanup() = withContext(NonCancellable) {
        runCatching {
            // Pending entries are matched by the URI string of each Source; a failure is logged
            // and file cleanup still runs.
            transferQueueHelper.removePendingUploadItems(uploadSources.map { it.uri.toString() }.toSet())
        }.onFailure {
            Timber.w(it, "Failed to remove pending upload items")
        }

        removeTemporaryFilesAndUris()
    }

    private fun removeTemporaryFilesAndUris() {
        val accountId = inputData.getParcelable<AccountId>(KEY_ACCOUNT_ID)

        uploadSources.forEach { source ->
            runCatching {
                when {
                    // Deleting needs a file URI with a path and the account from the input data;
                    // every other source falls through to releasing the URI permission.
                    source.uri.scheme == "file" && source.uri.path != null && accountId != null -> {
                        fileUtilsWrapper.deleteFileIfItsTemporaryUpload(accountId, source.uri.toFile())
                    }
                    else -> {
                        contentResolver.releasePersistableUriPermission(source.uri, FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }
            }.exceptionOrNull()?.also {
                // Each source is handled in its own runCatching, so one failing release or delete
                // is logged and the rest are still processed.
                Timber.w(it, "Failed to cleanup: ${source.uri}")
            }
        }
    }
}
