/*
 * Drives a document preview screen. Given an account and a resource, it decides whether the
 * resource is a PDF or a type the preview repository can handle, checks for a local copy, and then
 * either renders it through the page renderer or shows a not-cached state that offers a download.
 * CollectIdentifiers must arrive before any other event, because every other path reads the
 * lateinit resource and accountId and throws if they are unset. PDF download progress comes from
 * background work tracked by downloadRequestId, while preview downloads push progress from the
 * repository's status flow, and both feed the flows the UI observes.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository.DownloadStatus
import com.meltarix.portal.android.onlinestorage.pdfpreview.renderer.PdfPagesRenderer
import com.meltarix.portal.android.onlinestorage.pdfpreview.renderer.PdfStatus
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownload
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer
import java.io.File
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

internal class PdfPreviewViewModel(
    context: Context,
    private val workInitializer: ExternalDownloadInitializer,
    private val fileUtil: FileUtilsWrapper,
    private val ioDispatcher: CoroutineContext,
    private val pdfRenderer: PdfPagesRenderer = PdfPagesRenderer(context, ioDispatcher),
    private val oovPreviewRepository: OOVPreviewRepository,
    private val mainScope: CoroutineScope,
    private val onlineStorageAccountManager: OnlineStorageAccountManager
) : ViewModel() {

    /**
     * Set only by collectIdentifiers and read by every load and download path, so it must be
     * assigned before Download or LoadFile is handled.
     */
    private lateinit var resource: Resource
    private lateinit var accountId: AccountId

    private val _state: MutableStateFlow<PdfPreviewUiState> = MutableStateFlow(PdfPreviewUiState.Loading)
    val state: StateFlow<PdfPreviewUiState> = _state.asStateFlow()

    /**
     * One id per view model, so the work enqueued in downloadPdf and the progress flow built below
     * refer to the same request.
     */
    private val downloadRequestId = UUID.randomUUID()

    /**
     * Starts at 0 and is written from two sources: the work's progress data here, and the
     * repository's Downloading status in showPreviewFile.
     */
    private val _downloadProgressState = MutableStateFlow(PERCENTAGE_MIN).apply {
        // Null work info entries are dropped, so progress only changes once the work exists; the
        // value is read from the progress data under that key and defaults to 0 when absent.
        ExternalDownload.workInfoFlow(context, downloadRequestId).filter { it != null }
            .map { it!!.progress.getInt("key_ExternalDownloadWork-progress", PERCENTAGE_MIN) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(DOWNLOAD_PROGRESS_TIMEOUT), PERCENTAGE_MIN)
            .onEach {
                // Copies each upstream value into the enclosing flow; this collection runs in
                // viewModelScope and stops when the view model is cleared.
                this.value = it
            }
            .launchIn(viewModelScope)
    }

    val downloadProgressState get() = _downloadProgressState.asStateFlow()

    /**
     * Download and LoadFile depend on identifiers already collected by an earlier
     * CollectIdentifiers event.
     */
    fun onEvent(event: PdfPreviewEvent) {
        when (event) {
            is PdfPreviewEvent.Download -> download(event.context)
            is PdfPreviewEvent.CollectIdentifiers -> collectIdentifiers(event.accountId, event.resource)
            is PdfPreviewEvent.LoadFile -> loadFile()
        }
    }

    suspend fun getPageAt(index: Int): Bitmap? {
        return pdfRenderer.openAt(index)
    }

    override fun onCleared() {
        // Closing runs in mainScope because viewModelScope is already cancelled when the view
        // model is cleared, so work launched there would not run.
        mainScope.launch { pdfRenderer.close() }
        super.onCleared()
    }

    private fun collectIdentifiers(accountId: AccountId, resource: Resource) {
        this.accountId = accountId
        this.resource = resource
    }

    /**
     * Only PDFs use background work; supported non-PDF types reuse the preview flow, which
     * downloads and reports progress itself. Any other type is ignored here.
     */
    private fun download(context: Context) {
        when {
            MimeUtils.isPdf(resource.mimeType) -> downloadPdf(context)
            oovPreviewRepository.isPreviewSupported(resource.name) -> {
                // Start the preview download and follow its progress
                showPreviewFile()
            }
        }
    }

    /**
     * The MIME type is checked before preview support, so a PDF always takes the PDF path even if
     * its name is also supported for preview. Any other type ends in an error state.
     */
    private fun loadFile() {
        when {
            MimeUtils.isPdf(resource.mimeType) -> {
                loadPdfFile()
            }
            oovPreviewRepository.isPreviewSupported(resource.name) -> {
                loadPreviewFile()
            }
            else -> {
                _state.value = PdfPreviewUiState.Error(resource.name)
            }
        }
    }

    private fun loadPdfFile() {
        viewModelScope.launch {
            // A cached file is rendered on ioDispatcher; otherwise the not-cached state offers a
            // download.
            val hasFile = fileUtil.isFileOnDisk(resource, accountId)
            if (hasFile) {
                withContext(ioDispatcher) {
                    renderPdf(FileUtils.getFileForUri(accountId, resource))
                }
            } else {
                showNotCachedState(isPreviewFile = false)
            }
        }
    }

    private fun loadPreviewFile() {
        viewModelScope.launch {
            // When the account check fails, the not-cached screen is shown without its download
            // option and nothing is fetched.
            if (!canShowOpenOfficePreview()) {
                showNotCachedState(isPreviewFile = false, showProgress = false)
                return@launch
            }

            val isFileDownloaded = oovPreviewRepository.isFileDownloaded(
                resource,
                accountId
            )

            // A file already fetched goes through showPreviewFile, which renders it at once;
            // otherwise the not-cached state offers a download that later calls showPreviewFile.
            if (isFileDownloaded) showPreviewFile() else showNotCachedState(true)
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, mapping every repository status to a UI
     * state until the flow ends or the view model is cleared.
     */
    private fun showPreviewFile() {
        oovPreviewRepository.getPreviewFile(
            resource,
            accountId
        )
            .onEach { status ->
                when (status) {
                    is DownloadStatus.Success -> {
                        renderPdf(status.file)
                    }

                    is DownloadStatus.Error -> {
                        // Show an error screen, when the file cannot be downloaded or loaded
                        _state.value = PdfPreviewUiState.Error(resource.name)
                    }

                    is DownloadStatus.Downloading -> {
                        // Show the progress when downloading a file
                        _state.value = PdfPreviewUiState.DownloadInProgress(
                            fileName = resource.name,
                            isPreviewFile = true,
                            size = DigitalStorageFormatter.format(resource.size, decimals = 1),
                            thumbnail = ThumbnailUtils.buildThumbnailUrl(resource, THUMBNAIL_SIZE)
                        )
                        // Repository progress is a fraction that is scaled and truncated; for
                        // example, 0.375 becomes 37.
                        _downloadProgressState.value = (status.progress * 100).toInt()
                    }

                    is DownloadStatus.Idle -> {
                        _state.value = PdfPreviewUiState.Loading
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun downloadPdf(context: Context) {
        val cacheFile: File = FileUtils.getCacheFile(accountId, resource)
        // Returns whether the work was enqueued. Passing downloadRequestId ties its progress to
        // downloadProgressState.
        val isEnqueued = workInitializer.initialize(
            context = context,
            id = downloadRequestId,
            accountId = accountId,
            file = cacheFile,
            parentResource = resource.parentResourceId,
            resource = resource
        )
        val resourceName = resource.name
        // Success only means the download was queued. Rendering happens in loadPdfFile, so the
        // file is shown only after a later LoadFile finds it on disk.
        _state.value = if (isEnqueued) {
            PdfPreviewUiState.DownloadInProgress(
                fileName = resourceName,
                isPreviewFile = false,
                size = DigitalStorageFormatter.format(resource.size, decimals = 1),
                thumbnail = ThumbnailUtils.buildThumbnailUrl(resource, THUMBNAIL_SIZE)
            )
        } else {
            PdfPreviewUiState.Error(resource.name)
        }
    }

    /**
     * Maps the renderer's load result to a state. On Loaded, the page count is read from the same
     * renderer that getPageAt draws from. PDF and file errors both show the same error screen.
     */
    suspend fun renderPdf(file: File) {
        when (pdfRenderer.loadFile(file)) {
            PdfStatus.Loaded -> {
                _state.value = PdfPreviewUiState.Page(pageCount = pdfRenderer.pageCount())
            }

            PdfStatus.PdfError,
            PdfStatus.FileError -> {
                _state.value = PdfPreviewUiState.Error(resource.name)
            }

            PdfStatus.RequiresPassword -> {
                _state.value = PdfPreviewUiState.RequiresPassword(resource.name)
            }
        }
    }

    private fun showNotCachedState(
        isPreviewFile: Boolean,
        showProgress: Boolean = true
    ) {
        _state.value = PdfPreviewUiState.NoCachedFile(
            fileName = resource.name,
            isPreviewFile = isPreviewFile,
            size = DigitalStorageFormatter.format(resource.size, decimals = 1),
            thumbnail = ThumbnailUtils.buildThumbnailUrl(resource, THUMBNAIL_SIZE),
            showDownload = showProgress
        )
    }

    private fun canShowOpenOfficePreview(): Boolean {
        // Returns true unless the account's brand equals 3; a missing account gives a null brand,
        // which also yields true.
        val account = onlineStorageAccountManager.getAccount(accountId)
        return account?.brand != 3
    }

    private companion object {
        const val PERCENTAGE_MIN = 0
        /**
         * Milliseconds the upstream work-progress flow stays shared after its last subscriber
         * leaves.
         */
        const val DOWNLOAD_PROGRESS_TIMEOUT = 5000L
        /**
         * Size passed to the thumbnail URL builder for the not-cached and in-progress screens.
         */
        const val THUMBNAIL_SIZE = 1920
    }
}
