package com.meltarix.portal.android.onlinestorage.pdfpreview.renderer

/**
 * Outcome of opening a PDF file with [PdfPagesRenderer].
 */
enum class PdfStatus {
    /** The document is open; its pages can be rendered. */
    Loaded,

    /** The file could be read but is no PDF the renderer understands. */
    PdfError,

    /** There is no file to read. */
    FileError,

    /** The document is protected by a password. */
    RequiresPassword,
}
