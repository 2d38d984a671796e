/*
 * Downloads preview PDFs for cloud resources into a per-account cache and reports progress as a
 * StateFlow that every caller for the same cache file shares. At construction it fetches the list
 * of supported extensions in the background, retrying with a growing delay and falling back to a
 * built-in set. getPreviewFile reuses or starts a download and launches one cache-pruning job that
 * runs after the first download finishes. isFileDownloaded waits for that pruning job before it
 * checks whether the cached file exists.
 */
package com.meltarix.portal.android.onlinestorage.oovpreview.repository

import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.toFileId
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import timber.log.Timber
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class OOVPreviewRepository(
    private val fileUtilsWrapper: FileUtilsWrapper,
    private val oovPreviewCommunicator: OOVPreviewCommunicator,
    @Dispatcher(UipDispatchers.IO) private val ioDispatcher: CoroutineContext
) {

    /**
     * Each status flow starts as Idle, the initial value given to stateIn, then moves through
     * Downloading and ends in Success or Error.
     */
    sealed interface DownloadStatus {
        data object Idle : DownloadStatus

        /**
         * Progress is a fraction from 0 to 1, computed as bytes read over content length; for
         * example, 512 of 2048 bytes gives 0.25.
         */
        data class Downloading(val progress: Float) : DownloadStatus

        data class Success(val file: File) : DownloadStatus

        data class Error(val error: Throwable) : DownloadStatus
    }

    /**
     * Holds the single cleanup job; isFileDownloaded joins it so that a file about to be pruned is
     * not reported as present.
     */
    private var cleanupJob: Job? = null
    private val scope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Keyed by cache file, so repeated requests for the same resource and account share one
     * StateFlow and one download.
     */
    private val downloads = mutableMapOf<File, StateFlow<DownloadStatus>>()

    /**
     * Starts as the built-in set and is replaced only if the fetch in init succeeds;
     * isPreviewSupported reads whichever value is current.
     */
    private var supportedFileExtensions: Set<String> = SUPPORTED_FILE_EXTENSIONS

    init {
        // Retry fetching with a growing delay if it fails; once the retries are used up,
        // proceed with the default set of supportedFileExtensions.
        scope.launch {
            flow { emit(oovPreviewCommunicator.getSupportedFileTypes().getOrThrow()) }
                .retryWhen { cause, attempt ->
                    Timber.w(cause, "Failed to fetch supported file types")
                    // Attempt counts from 0, so the first try is followed by up to five retries
                    // with delays of 3, 6, 9, 12 and 15 seconds. The delay also runs when this
                    // returns false, so the final failure waits 18 seconds before catch logs it.
                    return@retryWhen (attempt < RETRY_COUNT)
                        .also { delay(RETRY_DELAY * (attempt + 1).toInt()) }
                }.catch { error ->
                    Timber.e(error, "Failed to fetch supported file types, proceeding with default values")
                }.collect { result ->
                    supportedFileExtensions = result.supportedFileTypes.toSet()
                }
        }
    }

    suspend fun isFileDownloaded(resource: Resource, accountId: AccountId): Boolean {
        return withContext(ioDispatcher) {
            cleanupJob?.join()
            getCacheFile(resource, accountId).exists()
        }
    }

    fun getPreviewFile(resource: Resource, accountId: AccountId): StateFlow<DownloadStatus> {
        val file = getCacheFile(resource, accountId)
        // An Error flow is not reused: a new download replaces it, so a later request tries again.
        val status = if (downloads.containsKey(file) && downloads[file]?.value !is DownloadStatus.Error) {
            downloads.getValue(file)
        } else {
            // The download runs only while the flow has subscribers, and stateIn keeps the latest
            // status so that late collectors see the current progress.
            downloadFile(file, resource, accountId)
                .stateIn(
                    scope,
                    SharingStarted.WhileSubscribed(),
                    DownloadStatus.Idle
                )
        }
        downloads[file] = status

        // Only one cleanup job runs at a time; it waits for the first Success or Error of this
        // flow and then prunes the cache.
        if (cleanupJob?.isActive != true) {
            cleanupJob = scope.launch {
                status.filter {
                    it is DownloadStatus.Success || it is DownloadStatus.Error
                }.first()

                cleanupCache()
            }
        }

        return status
    }

    /**
     * Matches by suffix, ignoring case, so "Report.PDF" matches "pdf"; no dot is required before
     * the extension.
     */
    fun isPreviewSupported(resourceName: String): Boolean =
        supportedFileExtensions.any { extension -> resourceName.endsWith(extension, ignoreCase = true) }

    private fun downloadFile(
        cacheFile: File,
        resource: Resource,
        accountId: AccountId
    ): Flow<DownloadStatus> = flow {
        // An already cached file goes straight to Success, with no network call.
        if (cacheFile.exists()) {
            emit(DownloadStatus.Success(cacheFile))
            return@flow
        }

        emit(DownloadStatus.Downloading(progress = 0.0f))

        // Writes to a sibling temp file so that cacheFile appears only after the download
        // completes, which is what the exists() checks rely on.
        val targetFile = File(cacheFile.absolutePath + ".download")

        val exception: Throwable? = try {
            targetFile.parentFile?.mkdirs()

            // Deleting first discards any leftover temp file from an earlier interrupted download.
            targetFile.delete()
            targetFile.createNewFile()

            val responseBody = oovPreviewCommunicator.getPreviewPdf(resource.resourceId.toFileId(), accountId).getOrThrow()
            // When the length is unknown or zero, the check below skips the per-chunk updates and
            // only progress 0 and 1 are reported.
            val sourceLength = responseBody.contentLength().toFloat()
            var totalRead = 0L
            responseBody.source().use { source ->
                targetFile.sink().buffer().use { sink ->
                    while (!source.exhausted()) {
                        // Each pass reads at most 1 KB into the sink's buffer, and progress is
                        // updated after every chunk.
                        totalRead += source.read(sink.buffer, DOWNLOAD_PROGRESS_BYTES.inBytes)

                        if (sourceLength > 0) {
                            emit(DownloadStatus.Downloading(progress = totalRead / sourceLength))
                        }
                    }
                }
            }

            emit(DownloadStatus.Downloading(progress = 1f))

            targetFile.renameTo(cacheFile)

            emit(DownloadStatus.Success(cacheFile))

            // Remove the temporary file if it is still there
            targetFile.delete()

            null
        } catch (cancelled: CancellationException) {
            // A timeout becomes an Error status; any other cancellation is rethrown so that the
            // collector cancels normally.
            if (cancelled is TimeoutCancellationException) {
                cancelled
            } else {
                throw cancelled
            }
        } catch (error: Throwable) {
            error
        }

        if (exception != null) {
            Timber.e(exception)
            emit(DownloadStatus.Error(exception))
        }
    }

    /**
     * A pruning failure is only logged and never reaches the cleanup job.
     */
    private suspend fun cleanupCache() = withContext(ioDispatcher) {
        runCatching {
            fileUtilsWrapper.pruneOOVPreviewCache(MAX_CACHE_STORAGE, STORAGE_TO_FREE)
        }.onFailure {
            Timber.e(it, "Failed to trim preview cache.")
        }
    }

    private fun getCacheFile(resource: Resource, accountId: AccountId): File =
        fileUtilsWrapper.getOOVPreviewCacheFile(accountId, resource)

    companion object {
        // Passed as the two limits to pruneOOVPreviewCache: a 50 MB cap and 25 MB to free.
        private val MAX_CACHE_STORAGE = 50.toStorageSize(DigitalStorageUnit.MEGABYTES)
        private val STORAGE_TO_FREE = 25.toStorageSize(DigitalStorageUnit.MEGABYTES)
        private val DOWNLOAD_PROGRESS_BYTES = 1.toStorageSize(DigitalStorageUnit.KILOBYTES)

        private const val RETRY_COUNT = 5
        private val RETRY_DELAY = 3.toDuration(DurationUnit.SECONDS)

        private val SUPPORTED_FILE_EXTENSIONS = setOf(
            "doc", "docx", "odt", "rtf", "txt",
            "xls", "xlsx", "ods", "csv",
            "ppt", "pptx", "odp", "pdf",
            "dot", "dotx"
        )
    }
}
