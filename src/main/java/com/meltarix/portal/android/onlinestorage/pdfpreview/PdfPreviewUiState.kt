/*
 * Closed set of states a PDF preview screen can be in, from loading and showing pages to download
 * and error states; four of the six carry the file name.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview

sealed interface PdfPreviewUiState {

    data object Loading : PdfPreviewUiState
    data class Page(val pageCount: Int) : PdfPreviewUiState
    data class RequiresPassword(val fileName: String) : PdfPreviewUiState

    /**
     * Holds the same fields as DownloadInProgress plus showDownload, which is true unless a caller
     * sets it.
     */
    data class NoCachedFile(
        val fileName: String,
        val isPreviewFile: Boolean,
        val size: String,
        val thumbnail: String?,
        val showDownload: Boolean = true,
    ) : PdfPreviewUiState

    data class DownloadInProgress(
        val fileName: String,
        val isPreviewFile: Boolean,
        val size: String,
        val thumbnail: String?
    ) : PdfPreviewUiState

    data class Error(val fileName: String) : PdfPreviewUiState
}
