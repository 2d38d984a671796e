package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.android.looksui.looksContentColorFor

/**
 * Colours of the Looks top app bar.
 */
@Immutable
class LooksTopAppBarColor(
    val containerColor: Color,
    val contentColor: Color,
)

/**
 * The default top app bar colours of the current theme: the brand colour for 1&1 in light mode,
 * the surface otherwise. Cached on the [LooksColors][com.meltarix.portal.android.looksui.LooksColors].
 */
@Composable
fun looksTopAppBarColors(): LooksTopAppBarColor {
    val colors = LooksTheme.colors
    val eueLight = isEueBrandLightMode()
    val cached = colors.defaultTopAppBarColorsCached
    val container = if (eueLight) colors.primary else colors.surface
    if (cached != null && cached.containerColor == container) return cached
    return LooksTopAppBarColor(
        containerColor = container,
        contentColor = if (eueLight) looksContentColorFor(colors.primary) else colors.textColorPrimary,
    ).also { colors.defaultTopAppBarColorsCached = it }
}

/**
 * The top app bar of Looks: [navigationIcon] at the start, [title], then [actions].
 */
@Composable
fun LooksTopAppBar2(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    colors: LooksTopAppBarColor = looksTopAppBarColors(),
    elevation: Dp = 0.dp,
) {
    TopAppBar(
        title = { ProvideTextStyle(LooksTheme.typography.h6, title) },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = colors.containerColor,
        contentColor = colors.contentColor,
        elevation = elevation,
    )
}
