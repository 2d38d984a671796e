/*
 * Builds the LooksColors scheme from Material Colors plus a Palette, exposes it through a
 * composition local, and maps background colors to their content colors. createLooksColors copies
 * the Material roles and takes the warning, success, text, illustration and button roles from the
 * palette. looksContentColorFor uses the ambient content color when no role matches. A preview
 * draws one swatch per role for each brand.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout
import com.meltarix.portal.android.looksui.system.Palette

/**
 * A static local, so providing a different LooksColors recomposes the whole subtree under the
 * provider instead of only the readers.
 */
public val LocalLooksColors: ProvidableCompositionLocal<LooksColors> = staticCompositionLocalOf {
    noLocalProvidedFor("LocalLooksColors")
}

/**
 * Matches by color value, not by role, so the first equal branch wins: if secondary equals
 * primary, a secondary background yields onPrimary. A color that equals no role yields
 * Color.Unspecified.
 */
internal fun LooksColors.contentColorFor(backgroundColor: Color): Color =
    when (backgroundColor) {
        // Primary and its variant share onPrimary, and the secondary pair shares onSecondary.
        primary -> onPrimary
        primaryVariant -> onPrimary
        secondary -> onSecondary
        secondaryVariant -> onSecondary
        background -> onBackground
        surface -> onSurface
        error -> onError
        warning -> onWarning
        success -> onSuccess
        else -> Color.Unspecified
    }

// Falls back to the current content color when no matching content color is defined
@Composable
@ReadOnlyComposable
internal fun looksContentColorFor(backgroundColor: Color): Color =
    LooksTheme.colors.contentColorFor(backgroundColor).takeOrElse { LocalContentColor.current }

/**
 * Creates [LooksColors] from [Colors] and [Palette].
 */
@Composable
internal fun createLooksColors(
    materialColors: Colors,
    palette: Palette,
): LooksColors {
    // Warning and success both use palette.WH_01 as their content color.
    return LooksColors(
        primary = materialColors.primary,
        primaryVariant = materialColors.primaryVariant,
        secondary = materialColors.secondary,
        secondaryVariant = materialColors.secondaryVariant,
        background = materialColors.background,
        surface = materialColors.surface,
        error = materialColors.error,
        onPrimary = materialColors.onPrimary,
        onSecondary = materialColors.onSecondary,
        onBackground = materialColors.onBackground,
        onSurface = materialColors.onSurface,
        onError = materialColors.onError,
        warning = palette.H1,
        onWarning = palette.WH_01,
        success = palette.H3,
        onSuccess = palette.WH_01,
        textColorPrimary = palette.C,
        textColorTertiary = palette.C_L70,
        textColorSecondary = palette.C_L45,
        isLight = materialColors.isLight,
        illustrationColors = materialColors.illustrationColors(palette),
        buttonSelectedContainer = palette.B1_L75,
    )
}

// Labelled color swatch used by the preview
@Suppress("ModifierMissing")
@Composable
private fun ColorBlock(text: String, backgroundColor: Color) {
    // Shared by clip and border so the outline follows the rounded corners.
    val shape = RoundedCornerShape(5.dp)
    Row(
        Modifier.padding(2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, modifier = Modifier.width(150.dp))
        // The border takes the content color for the ambient content color, so it falls back to
        // LocalContentColor unless that color equals a scheme role.
        Box(
            Modifier
                .size(32.dp)
                .clip(shape)
                .border(0.5.dp, looksContentColorFor(LocalContentColor.current), shape)
                .background(backgroundColor),
        )
    }
}

/**
 * Rendered for each brand that LooksBrandPreviewParameterProvider yields.
 */
@LightDarkPreview
@Composable
private fun Preview(
    @PreviewParameter(LooksBrandPreviewParameterProvider::class) brand: LooksBrand,
) = PreviewLayout(brand) {
    ColorScheme()
}

/**
 * Outline, shadow and fill colors come from the palette, and only visualFill comes from the
 * Material scheme.
 */
@Composable
private fun Colors.illustrationColors(palette: Palette) = IllustrationColors(
    visualOutline = palette.visualOutline,
    visualFill = secondary,
    elementsOutline = palette.elementsOutline,
    elementsShadow = palette.elementsShadow,
    elementsFill = palette.elementsFill,
)

/**
 * Swatches of the roles of the current [LooksColors] (for previews).
 */
@Composable
internal fun ColorScheme() {
    // Reads LooksTheme.colors, so the swatches show whatever scheme the surrounding theme
    // provides.
    val colors = LooksTheme.colors
    Column {
        // The on-colors and illustration colors are left out, so adding a role to the preview
        // means adding a pair here.
        listOf(
            "primary" to colors.primary,
            "primaryVariant" to colors.primaryVariant,
            "secondary" to colors.secondary,
            "secondaryVariant" to colors.secondaryVariant,
            "background" to colors.background,
            "surface" to colors.surface,
            "error" to colors.error,
            "warning" to colors.warning,
            "success" to colors.success,
            "textColorPrimary" to colors.textColorPrimary,
            "textColorSecondary" to colors.textColorSecondary,
            "textColorTertiary" to colors.textColorTertiary,
        ).forEach { (name, color) -> ColorBlock(name, color) }
    }
}
