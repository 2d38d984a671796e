package com.meltarix.portal.android.looksui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance

/**
 * Each level passes its light/dark pair to contentAlpha, so reading any of them must happen in
 * composition: the result depends on LocalContentColor and the system theme at the call site.
 */
object LooksContentAlpha {
    /**
     * The default content alpha.
     */
    val default: Float
        @Composable
        get() = contentAlpha(1.0f, 1.0f)

    /**
     * The highest content alpha.
     */
    val higest: Float
        @Composable
        get() = contentAlpha(0.8f, 0.87f)

    /**
     * A high content alpha.
     */
    val high: Float
        @Composable
        get() = contentAlpha(0.68f, 0.87f)

    /**
     * The medium content alpha.
     */
    val medium: Float
        @Composable
        get() = contentAlpha(0.44f, 0.6f)

    /**
     * The low content alpha.
     */
    val low: Float
        @Composable
        get() = contentAlpha(0.24f, 0.37f)

    /**
     * The lowest content alpha.
     */
    val lowest: Float
        @Composable
        get() = contentAlpha(0.05f, 0.06f)

    /**
     * The content alpha for disabled content.
     */
    val disabled: Float
        @Composable
        get() = contentAlpha(0.14f, 0.12f)

    /**
     * The content alpha for selection.
     */
    val selection: Float
        @Composable
        get() = contentAlpha(0.25f, 0.25f)

    /**
     * Returns either the [darkAlpha] or the [lightAlpha] depending on the [LocalContentColor]'s
     * luminance and whether the system is in dark theme.
     *
     * @return the chosen content alpha
     */
    @Composable
    private fun contentAlpha(
        lightAlpha: Float,
        darkAlpha: Float
    ): Float {
        val contentColor = LocalContentColor.current
        // With the system in light theme, content luminance above 0.5 picks lightAlpha; in dark
        // theme, luminance below 0.5 picks it. Exactly 0.5 always gives darkAlpha.
        val isLightTheme = contentColor
            .luminance()
            .let { if (isSystemInDarkTheme()) it < 0.5 else it > 0.5 }
        return if (isLightTheme) lightAlpha else darkAlpha
    }
}
