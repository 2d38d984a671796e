/*
 * Shows a full-size white screen with a 64dp circular progress indicator centered on it, drawn
 * with rounded stroke ends in the theme's primary color.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme

@Composable
fun PdfPreviewLoading(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then `fillMaxSize` and the white background, so the
    // background covers the whole filled area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.White),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the indicator spins indeterminately.
        CircularProgressIndicator(
            modifier = Modifier.size(64.dp),
            color = LooksTheme.colors.primary,
            strokeWidth = 4.dp,
            strokeCap = StrokeCap.Round
        )
    }
}
