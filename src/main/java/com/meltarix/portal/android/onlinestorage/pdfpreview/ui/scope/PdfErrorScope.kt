package com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope

/**
 * Receiver of the content of the PDF error screen: only the composables declared on it can be
 * placed there.
 */
interface PdfErrorScope

/**
 * The scope holds no state, so one instance serves every error screen.
 */
val pdfErrorScopeInstance: PdfErrorScope = object : PdfErrorScope {}
