/*
 * Draws a fast-scroll thumb on the right edge of a page pager and keeps it in step with the pager
 * both ways. The thumb's vertical offset follows the current page plus its scroll fraction, and
 * dragging the thumb turns its offset back into a page index for scrollToPage. A per-page pixel
 * step, taken from the viewport height and page count, links both directions, and the measured
 * track and thumb heights bound the offset. Scrolling, pressing or dragging sets a visibility flag
 * that clears one second after activity stops, and that flag drives a fade of the thumb. While the
 * thumb is pressed or dragged, a round bubble beside it shows the 1-based page number.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.looksui.preview_brand
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Track padding at top and bottom when useTopOffset is true; verticalImmersiveOffset pads both
 * ends otherwise.
 */
private val topDefaultOffset = 78.dp
private val bottomDefaultOffset = 108.dp
private val verticalImmersiveOffset = 24.dp

@Composable
fun QuickScroll(
    state: PagerState,
    pageCount: Int,
    useTopOffset: Boolean,
    containerColor: Color = LooksTheme.colors.surface,
    contentColor: Color = LooksTheme.colors.primaryVariant,
) {
    // Quick scroll is only shown for documents with at least two pages
    if (pageCount < 2) return

    // The thumb animations and drag updates are launched here rather than in an effect's own
    // scope, so restarting an effect does not cancel them.
    val scope = rememberCoroutineScope()
    // isScrollVisible is the target flag; scrollVisibleAnimation is the thumb alpha that follows
    // it, 0 for hidden and 1 for shown.
    var isScrollVisible by remember { mutableStateOf(false) }
    val scrollVisibleAnimation = remember { Animatable(0f) }

    // Thumb offset in pixels, measured down from the top of the padded track.
    val scrollOffset = remember { Animatable(0f) }

    // Both heights are set by onSizeChanged below and stay 0 until the first layout, so until then
    // the maximum offset is 0 and the thumb is clamped to the top.
    var scrollContainerHeight by remember { mutableIntStateOf(0) }
    var scrollIndicatorHeight by remember { mutableIntStateOf(0) }

    val topOffset = remember(useTopOffset) {
        if (useTopOffset) topDefaultOffset else verticalImmersiveOffset
    }
    val bottomOffset = remember(useTopOffset) {
        if (useTopOffset) bottomDefaultOffset else verticalImmersiveOffset
    }

    // The two paddings in pixels, which shrink the usable track height when useTopOffset is true.
    val endToTopOffsetSum = with(LocalDensity.current) {
        (topOffset + bottomOffset).toPx().roundToInt()
    }

    // Pixel step per page, using integer division. For example, a 2000 px viewport at density 1
    // with useTopOffset minus 186 px of padding gives 1814, which over 10 pages is 181, minus 1 is
    // 180. A viewport with no positive height yields 1, so later divisions never divide by zero.
    val scrollHeightInPx by remember(useTopOffset, state) {
        derivedStateOf {
            val scrollHeight = state.layoutInfo.viewportEndOffset - state.layoutInfo.viewportStartOffset
            val offsetValue = if (useTopOffset) scrollHeight - endToTopOffsetSum else scrollHeight
            val averageSize = offsetValue / pageCount

            if (offsetValue > 0) averageSize - 1 else 1
        }
    }

    // The largest offset that keeps the thumb's bottom inside the track, e.g. a 1600 px track and
    // a 104 px thumb give 1496.
    val scrollIndicatorMaxHeightPx = remember(scrollContainerHeight, scrollIndicatorHeight) {
        (scrollContainerHeight - scrollIndicatorHeight).toFloat()
    }

    val currentPageNumber by remember {
        derivedStateOf { state.currentPage + 1 }
    }
    // For example, page 2 scrolled halfway with a 180 px step gives (2 + 0.5) × 180 = 450 px.
    val currentPageOffset by remember {
        derivedStateOf {
            (state.currentPage + state.currentPageOffsetFraction) * scrollHeightInPx
        }
    }

    // The clickable and the draggable share this source, so a press and a drag both feed the flags
    // that show the bubble and keep the thumb visible.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isDragged by interactionSource.collectIsDraggedAsState()
    // Each page or fraction change animates the thumb toward the clamped position. A new animateTo
    // on the same Animatable takes over from one still running.
    LaunchedEffect(state.currentPage, state.currentPageOffsetFraction) {
        scope.launch {
            val targetOffset = currentPageOffset.coerceIn(0f, scrollIndicatorMaxHeightPx)
            scrollOffset.animateTo(targetOffset)
        }
    }
    // Offset changes during a scroll restart this effect, which cancels a pending delay. The thumb
    // therefore hides only after one second with no movement, press or drag.
    LaunchedEffect(currentPageOffset, isPressed, isDragged) {
        if (state.isScrollInProgress || isPressed || isDragged) {
            isScrollVisible = true
        } else if (!state.isScrollInProgress && isScrollVisible) {
            delay(1.seconds)
            isScrollVisible = false
        }
    }

    // Fading out takes 400 ms and fading in takes 200 ms.
    LaunchedEffect(isScrollVisible) {
        if (isScrollVisible.not()) {
            scrollVisibleAnimation.animateTo(0f, tween(400))
        } else {
            scrollVisibleAnimation.animateTo(1f, tween(200))
        }
    }

    // Each drag delta moves the thumb by snapping, with no animation, clamped to the track. The
    // pager then jumps to the page nearest that offset.
    val draggableState = rememberDraggableState { change ->
        scope.launch {
            val newValue =
                (scrollOffset.value + change).coerceIn(
                    minimumValue = 0f,
                    maximumValue = scrollIndicatorMaxHeightPx,
                )
            scrollOffset.snapTo(newValue)
            // For example, an offset of 400 px with a 180 px step gives 2.22, which rounds to
            // index 2 and is shown as page 3.
            val newPage = (newValue / scrollHeightInPx).roundToInt().coerceIn(0, pageCount - 1)
            state.scrollToPage(newPage)
        }
    }

    // The padded track fills the parent. End arrangement pins the thumb to the right edge, and Top
    // alignment makes the offset count from the top padding.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topOffset, bottom = bottomOffset)
            .onSizeChanged { scrollContainerHeight = it.height },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // The offset is read in the layout lambda, so thumb movement moves the Row without needing
        // a new composition.
        Row(
            modifier = Modifier
                .offset { IntOffset(0, scrollOffset.value.roundToInt()) }
                .clickable(
                    onClick = {},
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Button,
                )
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Vertical,
                    interactionSource = interactionSource,
                    onDragStopped = {
                        val targetOffset = currentPageOffset.coerceIn(0f, scrollIndicatorMaxHeightPx)
                        scrollOffset.animateTo(targetOffset)
                    },
                ),

            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The bubble slides in from its own width to the right and leaves by sliding twice its
            // width.
            AnimatedVisibility(
                visible = isPressed || isDragged,
                enter = slideInHorizontally(animationSpec = tween(225)) { fullWidth -> fullWidth },
                exit = slideOutHorizontally(animationSpec = tween(225)) { fullWidth -> fullWidth * 2 },
            ) {
                TextInCircle(text = currentPageNumber.toString())
            }

            Spacer(Modifier.width(8.dp))

            // The alpha only changes drawing, so the faded thumb keeps its size and still takes
            // touches. Its left corners are fully round and its right corners square, giving a
            // half-pill against the edge.
            Surface(
                modifier = Modifier
                    .size(width = 30.dp, height = 52.dp)
                    .graphicsLayer { alpha = scrollVisibleAnimation.value }
                    .onSizeChanged { scrollIndicatorHeight = it.height },
                shape = CircleShape.copy(
                    topStart = CornerSize(percent = 100),
                    topEnd = CornerSize(0),
                    bottomEnd = CornerSize(0),
                    bottomStart = CornerSize(percent = 100),
                ),
                color = containerColor,
                elevation = 4.dp,
            ) {
                // The two arrows share one modifier, and the opposite 10 dp paddings push the up
                // arrow toward the top and the down arrow toward the bottom.
                val modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.CenterVertically)
                Icon(
                    imageVector = Icons.Filled.ArrowDropUp,
                    contentDescription = null,
                    modifier = modifier
                        .padding(bottom = 10.dp),
                    tint = contentColor,
                )

                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    modifier = modifier
                        .padding(top = 10.dp),
                    tint = contentColor,
                )
            }
        }
    }
}

@Composable
private fun TextInCircle(
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = LooksTheme.colors.surface,
    contentColor: Color = looksContentColorFor(containerColor),
    padding: Dp = 16.dp,
) {
    // The text is measured so the circle can be sized to fit before it is laid out.
    val textLayoutResult = rememberTextMeasurer().measure(
        text = text,
        style = LooksTheme.typography.caption,
    )
    // The diameter is the larger text dimension plus padding, e.g. 20 × 16 px at density 2 gives
    // 10 dp + 16 dp = 26 dp.
    val containerSize = with(LocalDensity.current) {
        (max(textLayoutResult.size.width, textLayoutResult.size.height).toDp() + padding)
    }
    Surface(
        modifier = modifier.size(containerSize),
        shape = CircleShape,
        color = containerColor,
        elevation = 4.dp,
    ) {
        // The text is centred in the square Surface, which the CircleShape clips to a circle.
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = text,
                color = contentColor,
                style = LooksTheme.typography.button,
            )
        }
    }
}

@PreviewLand
@Composable
private fun QuickScrollPreview() {
    LooksTheme(brand = preview_brand) {
    }
}
