/*
 * Shows a PDF preview screen that starts loading once and then draws one of six UI states from a
 * view model. The public overload collects state and download progress with lifecycle awareness,
 * sends CollectIdentifiers and then LoadFile on first composition, and hands plain values and
 * callbacks to a private overload. The private overload wraps the body in a Scaffold whose snack
 * bar padding follows toolbox visibility, and picks the body by matching the state. The toolbox
 * flag lives in local Compose state and is refreshed only after each toggle, because the caller
 * supplies it as a function rather than as observable state.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview

import android.graphics.Bitmap
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.looksui.components.LooksSnackbar
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.DownloadButton
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.DownloadProgress
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.FileName
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.NoPreview
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.PdfPreviewError
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.PdfPreviewLoading
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.PdfPreviewMissingLocalFile
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.PdfPreviewPager
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.RequiresPasswordMessage
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.Thumbnail
import kotlinx.coroutines.launch

/*
 * Bottom padding of the snack bar: larger while the toolbox is visible, so the snack bar stays above it.
 */
private val bottomDefaultOffset = 108.dp
private val bottomImmersiveOffset = 16.dp

@Composable
internal fun PdfPreviewScreen(
    accountId: AccountId,
    resource: Resource,
    viewModel: PdfPreviewViewModel,
    isToolboxVisible: () -> Boolean,
    onToggleActivityUi: () -> Unit = {},
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val downloadProgressState by viewModel.downloadProgressState.collectAsStateWithLifecycle()
    // Reads the toolbox flag once, at first composition; only the toggle lambda below writes it
    // again, so a change made elsewhere is not seen until the next toggle.
    val toolboxVisibleState = remember { mutableStateOf(isToolboxVisible()) }

    // Keyed on Unit, so it runs once each time this composable enters composition, always sending
    // the identifiers before the load request.
    LaunchedEffect(Unit) {
        viewModel.onEvent(PdfPreviewEvent.CollectIdentifiers(accountId, resource))
        viewModel.onEvent(PdfPreviewEvent.LoadFile)
    }
    // Passes page rendering down as a suspending lambda, so the pager asks for each bitmap when it
    // needs it; a page may come back as null.
    val page: suspend (Int) -> Bitmap? = { viewModel.getPageAt(it) }
    PdfPreviewScreen(
        state,
        downloadProgressState,
        { viewModel.onEvent(it) },
        toolboxVisibleState.value,
        {
            onToggleActivityUi()
            // Reads the flag again after the toggle so local state matches what the toggle
            // changed; this write recomposes the screen and moves the snack bar.
            toolboxVisibleState.value = isToolboxVisible()
        },
        page
    )
}

@Composable
private fun PdfPreviewScreen(
    state: PdfPreviewUiState,
    downloadProgressState: Int,
    onEvent: (PdfPreviewEvent) -> Unit,
    isToolboxVisible: Boolean,
    onToggleActivityUi: () -> Unit,
    page: suspend (Int) -> Bitmap?
) {
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()

    // Recomputed only when the flag changes: a visible toolbox gives 108 dp, and immersive mode
    // gives 16 dp.
    val bottomOffset = remember(isToolboxVisible) {
        if (isToolboxVisible) bottomDefaultOffset else bottomImmersiveOffset
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        snackbarHost = {
            SnackbarHost(scaffoldState.snackbarHostState) {
                LooksSnackbar(
                    snackbarData = it,
                    modifier = Modifier.padding(bottom = bottomOffset)
                )
            }
        },
        backgroundColor = Color.White
    ) { padding ->
        val modifier = Modifier.consumeWindowInsets(padding)
        // Every branch gets the same modifier, which consumes the scaffold's insets so that nested
        // content does not apply them again.
        when (state) {
            PdfPreviewUiState.Loading -> {
                PdfPreviewLoading(modifier = modifier)
            }

            is PdfPreviewUiState.RequiresPassword -> {
                // Password-protected and error states share one error container and differ only in
                // the message shown under the file name.
                PdfPreviewError(modifier = modifier, onToggleActivityUi = onToggleActivityUi) {
                    FileName(state.fileName)
                    RequiresPasswordMessage()
                }
            }

            is PdfPreviewUiState.Error -> {
                PdfPreviewError(modifier = modifier, onToggleActivityUi = onToggleActivityUi) {
                    FileName(state.fileName)
                    NoPreview()
                }
            }

            is PdfPreviewUiState.NoCachedFile -> {
                PdfPreviewMissingLocalFile(
                    state = state,
                    modifier = modifier,
                    onToggleActivityUi = onToggleActivityUi,
                ) {
                    Thumbnail()
                    FileName()
                    // The button appears only when the state allows a download. Its second
                    // callback receives a message and shows it in the scaffold's snack bar. It
                    // launches on the remembered scope because showSnackbar suspends.
                    if (state.showDownload) {
                        DownloadButton(onEvent) {
                            scope.launch { scaffoldState.snackbarHostState.showSnackbar(it) }
                        }
                    }
                }
            }

            is PdfPreviewUiState.DownloadInProgress -> {
                PdfPreviewMissingLocalFile(
                    state = state,
                    modifier = modifier,
                    onToggleActivityUi = onToggleActivityUi,
                ) {
                    Thumbnail()
                    FileName()
                    // The percentage comes from the separate downloadProgressState flow, not from
                    // the state object, so progress can update while the state stays
                    // DownloadInProgress.
                    DownloadProgress(downloadProgressState)
                }
            }

            is PdfPreviewUiState.Page -> {
                // The quick scroll control is shown only while the toolbox is visible, so it hides
                // together with the toolbox in immersive mode.
                PdfPreviewPager(
                    pageCount = state.pageCount,
                    page = page,
                    quickScrollVisible = isToolboxVisible,
                    onToggleActivityUi = onToggleActivityUi,
                    modifier = modifier
                )
            }
        }
    }
}
