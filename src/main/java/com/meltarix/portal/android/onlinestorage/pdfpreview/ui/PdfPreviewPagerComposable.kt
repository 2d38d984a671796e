/*
 * Shows PDF pages in a vertical pager, loading each page's bitmap through the suspend `page`
 * callback only when its slot is composed, with a QuickScroll overlay driven by the same pager
 * state. Each loaded page is drawn zoomable, and tapping it calls onToggleActivityUi.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImage
import net.engawapg.lib.zoomable.ScrollGesturePropagation
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@SuppressLint("ProduceStateDoesNotAssignValue")
@Composable
fun PdfPreviewPager(
    pageCount: Int,
    page: suspend (index: Int) -> Bitmap?,
    quickScrollVisible: Boolean,
    onToggleActivityUi: () -> Unit,
    modifier: Modifier = Modifier
) {
    val state =
        rememberPagerState {
            pageCount
        }

    // using a Box so the QuickScroll layers atop the VerticalPager, instead of reserving space
    Box(modifier = Modifier) {
        VerticalPager(
            state = state,
            modifier = modifier.fillMaxSize(),
        ) { pageIndex ->
            val bitmap by produceState<Bitmap?>(null, pageIndex) {
                value = page(pageIndex)
            }

            // A null result leaves the slot blank.
            if (bitmap != null) {
                // The delegated `bitmap` cannot be smart-cast, hence requireNotNull.
                PdfPage(requireNotNull(bitmap), onToggleActivityUi)
            }
        }

        // the scroll bar is rendered even if the file only has 1 page
        QuickScroll(state, pageCount, quickScrollVisible)
    }
}

@Composable
private fun PdfPage(bitmap: Bitmap, onToggleActivityUi: () -> Unit, modifier: Modifier = Modifier) {
    val state = rememberZoomState(maxScale = 7f)
    // For example, a 612×792 bitmap gives about 0.773, so the image is 0.773 times as wide as it
    // is tall.
    val imageAspectRatio by remember {
        derivedStateOf {
            bitmap.width.toFloat() / bitmap.height
        }
    }
    Box(
        modifier =
            modifier
                .fillMaxSize(),
    ) {
        AsyncImage(
            model = bitmap,
            contentDescription = null,
            modifier =
                // centered and sized to the page's aspect ratio, so it resizes with the container
                Modifier
                    .align(Alignment.Center)
                    .aspectRatio(imageAspectRatio)
                    .zoomable(
                        state,
                        scrollGesturePropagation = ScrollGesturePropagation.NotZoomed,
                        onTap = {
                            onToggleActivityUi()
                        }
                    ),
        )
    }
}
