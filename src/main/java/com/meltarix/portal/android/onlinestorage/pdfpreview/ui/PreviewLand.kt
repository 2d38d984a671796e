package com.meltarix.portal.android.onlinestorage.pdfpreview.ui

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a composable on a phone in landscape.
 */
@Preview(name = "Landscape", widthDp = 891, heightDp = 411, showBackground = true)
annotation class PreviewLand
