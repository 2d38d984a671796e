/*
 * Holds one theme's palette as immutable colors plus an isLight flag that picks the surface colors
 * derived from it, and keeps two mutable slots where cached default top-app-bar and
 * segmented-button color objects can be stored.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.looksui.components.LooksTopAppBarColor
import com.meltarix.portal.android.looksui.components.segmented_buttons.LooksSegmentedButtonColors

/**
 * The two cache fields are declared in the body, not the constructor, so equals, hashCode and copy
 * ignore them, and a copied palette starts with both caches null.
 */
data class LooksColors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val background: Color,
    val surface: Color,
    val error: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onBackground: Color,
    val onSurface: Color,
    val onError: Color,
    val warning: Color,
    val onWarning: Color,
    val success: Color,
    val onSuccess: Color,
    val textColorPrimary: Color,
    val textColorSecondary: Color,
    val textColorTertiary: Color,
    val isLight: Boolean,
    val illustrationColors: IllustrationColors,
    val buttonSelectedContainer: Color
) {
    /**
     * Light palettes return primary and dark palettes return surface.
     */
    @Stable
    fun getPrimarySurface(): Color = if (isLight) primary else surface

    /**
     * Light palettes return secondary, otherwise surface.
     */
    @Stable
    fun getSecondarySurface(): Color = if (isLight) secondary else surface

    /**
     * Cached instance of default [LooksTopAppBarColor][com.meltarix.portal.android.looksui.components.LooksTopAppBarColor]
     */
    internal var defaultTopAppBarColorsCached: LooksTopAppBarColor? = null

    /**
     * Cached instance of default [LooksSegmentedButtonColors][com.meltarix.portal.android.looksui.components.segmented_buttons.LooksSegmentedButtonColors]
     */
    internal var defaultSegmentedButtonColorsCached: LooksSegmentedButtonColors? = null
}
