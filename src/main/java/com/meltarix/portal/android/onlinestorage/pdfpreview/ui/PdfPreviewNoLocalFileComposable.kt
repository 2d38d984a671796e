/*
 * Shows the PDF preview screen for a file that has no local copy yet. The state is wrapped in a
 * scope, and the caller composes its chosen pieces inside a centered, full-size column. The pieces
 * are extension composables on that scope: a thumbnail, a file name, a progress bar and a download
 * button. The two previews show the usual pairings: thumbnail and name, then either the progress
 * bar while downloading or the button when nothing is cached.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview_brand
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewEvent
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewUiState
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope.PdfMissingLocalFileScope
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope.createPdfMissingLocalFileScope
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils

@Composable
fun PdfPreviewMissingLocalFile(
    state: PdfPreviewUiState,
    onToggleActivityUi: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable PdfMissingLocalFileScope.() -> Unit,
) {
    // The scope is rebuilt only when a different state arrives, so recompositions with the same
    // state reuse it.
    val scope = remember(state) { createPdfMissingLocalFileScope(state) }

    // The whole column is clickable, so taps that no child handles toggle the activity UI.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onToggleActivityUi),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        scope.content()

    }
}

@Composable
fun PdfMissingLocalFileScope.Thumbnail() {
    // With no thumbnail, a tinted generic file icon is drawn at the same 120dp size, so the layout
    // stays the same either way.
    if (thumbnail == null) {
        Icon(
            modifier = Modifier
                .size(120.dp),
            painter = painterResource(R.drawable.cloud_ic_file_dialog),
            contentDescription = null,
            tint = Color.Black.copy(alpha = 0.75f),
        )

    } else {
        // The thumbnail is cropped to fill the 120dp square, and its corners are rounded at 16
        // percent of the size.
        AsyncImage(
            model = thumbnail,
            modifier = Modifier
                .size(120.dp)
                .clip(RoundedCornerShape(16)),
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )
    }
}

@Composable
fun PdfMissingLocalFileScope.FileName() {
    Spacer(Modifier.height(12.dp))
    Text(
        modifier = Modifier.padding(horizontal = 32.dp),
        text = if (isPreviewFile()) {
            fileName
        } else {
            "$fileName ($size)"
        },
        textAlign = TextAlign.Center,
        style = LooksTheme.typography.subtitle1,
    )
}

@Composable
fun PdfMissingLocalFileScope.DownloadProgress(downloadProgress: Int) {
    Spacer(Modifier.height(32.dp))

    // Turns a percentage into the 0 to 1 fraction the indicator expects, so 42 becomes 0.42.
    val progress = downloadProgress / 100f

    LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 52.dp),
        progress = progress,
        strokeCap = StrokeCap.Round,
    )
}

@Composable
internal fun PdfMissingLocalFileScope.DownloadButton(
    onEvent: (PdfPreviewEvent) -> Unit,
    onDisplaySnack: (String) -> Unit,
) {
    // The context is read during composition and captured by the click lambda for the network
    // check, the event and the string lookup.
    val context = LocalContext.current

    Spacer(Modifier.height(24.dp))

    LooksButton(
        onClick = {
            if (NetworkUtils(context).hasActiveNetworkConnection()) {
                onEvent(PdfPreviewEvent.Download(context))
            } else {
                // When offline, no event is sent. Only the localized message is handed to the
                // caller to show as a snack.
                val text = context.getString(R.string.alert_text_connection_unsuccessful)
                onDisplaySnack(text)
            }
        },
    ) {
        Text(
            text = if (isPreviewFile()) {
                stringResource(R.string.cloud_button_preview)
            } else {
                stringResource(R.string.cloud_button_download)
            },
        )
    }
}

@Preview
@Composable
private fun PdfDownloadProgressPreview() = LooksTheme(preview_brand) {
    // Sample state with a null thumbnail, so the fallback icon is shown.
    val state = PdfPreviewUiState.DownloadInProgress(
        fileName = "Test PDF",
        isPreviewFile = false,
        size = "42 KB",
        thumbnail = null,
    )
    PdfPreviewMissingLocalFile(
        state = state,
        onToggleActivityUi = { },
    ) {
        Thumbnail()
        FileName()
        // A value of 42 draws the bar 42 percent full.
        DownloadProgress(downloadProgress = 42)
    }
}

@Preview
@Composable
private fun PdfNoCachedFilePreview() = LooksTheme(preview_brand) {
    val state = PdfPreviewUiState.NoCachedFile(
        fileName = "Test PDF",
        isPreviewFile = false,
        size = "42 KB",
        thumbnail = null,
    )
    PdfPreviewMissingLocalFile(
        state = state,
        onToggleActivityUi = { },
    ) {
        Thumbnail()
        FileName()
        // No-op callbacks, so clicking in the preview sends nothing and shows nothing.
        DownloadButton(onEvent = { }, onDisplaySnack = { })
    }
}
