package com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope

import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewUiState

/**
 * Receiver of the content of the screen shown while a document is not on the device: the file's
 * name, size and thumbnail, and whether the file is a converted preview (office documents) rather
 * than the PDF itself.
 */
interface PdfMissingLocalFileScope {
    val thumbnail: String?
    val fileName: String
    val size: String
    fun isPreviewFile(): Boolean
}

private class PdfMissingLocalFileScopeImpl(
    override val thumbnail: String?,
    override val fileName: String,
    override val size: String,
    private val previewFile: Boolean,
) : PdfMissingLocalFileScope {
    override fun isPreviewFile(): Boolean = previewFile
}

/**
 * Reads the file's data from a [PdfPreviewUiState.NoCachedFile] or
 * [PdfPreviewUiState.DownloadInProgress]; any other state has no such file data and gives an
 * empty scope.
 */
fun createPdfMissingLocalFileScope(state: PdfPreviewUiState): PdfMissingLocalFileScope = when (state) {
    is PdfPreviewUiState.NoCachedFile ->
        PdfMissingLocalFileScopeImpl(state.thumbnail, state.fileName, state.size, state.isPreviewFile)
    is PdfPreviewUiState.DownloadInProgress ->
        PdfMissingLocalFileScopeImpl(state.thumbnail, state.fileName, state.size, state.isPreviewFile)
    else -> PdfMissingLocalFileScopeImpl(null, "", "", false)
}
