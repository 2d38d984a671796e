/*
 * Draws a centered row of round page dots for a pager and highlights the dot at the selected
 * index. The selected dot is filled with the theme's secondary text color and grows through an
 * animated scale. The other dots are transparent rings outlined in that color. A preview shows
 * three dots with the middle one selected.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme

@Preview
@PreviewLightDark
@Composable
private fun PreviewViewPagerIndicator() {
    LooksTheme(LooksBrand.GMX) {
        ViewPagerIndicator(count = 3, selectedIndex = 1)
    }
}

@Composable
fun ViewPagerIndicator(
    count: Int,
    selectedIndex: Int
) {
    val indicatorSize = 9.dp
    Row(
        modifier = Modifier
            .height(indicatorSize * 1.5f + 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With zero or one page, no dots are drawn.
        if (count > 1) {
            val colorSelected = LooksTheme.colors.textColorSecondary
            val colorNotSelected = Color.Transparent
            // Maps each fill color to its border color, so the selected dot is filled with no
            // outline and the others are outlined rings.
            val colorBorder = mapOf(
                colorSelected to Color.Transparent,
                Color.Transparent to colorSelected
            )
            for (i in 0 until count) {
                // A selectedIndex outside 0 until count leaves every dot unselected at scale 1.
                val selected = i == selectedIndex
                // Scaling applies only when drawing, so the selected 13.5dp dot spills over its
                // 9dp layout slot instead of pushing its neighbors aside.
                val scale = animateFloatAsState(if (selected) 1.5f else 1f)
                val colorSelection = if (selected) colorSelected else colorNotSelected

                Box(
                    modifier = Modifier
                        .scale(scale.value)
                        .size(indicatorSize)
                        .border(width = 1.dp, color = colorBorder[colorSelection]!!, shape = CircleShape)
                        .background(colorSelection, shape = CircleShape)
                )
                Spacer(modifier = Modifier.padding(end = 11.dp))
            }
        }
    }
}
