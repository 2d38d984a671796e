package com.meltarix.portal.android.looksui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.meltarix.portal.android.looksui.system.Palette

/**
 * The Looks design system: the brand's colours, typography and shapes, provided by the composable
 * [LooksTheme] and read through this object inside it.
 */
object LooksTheme {
    val colors: LooksColors
        @Composable
        @ReadOnlyComposable
        get() = LocalLooksColors.current

    val typography: LooksTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalLooksTypography.current

    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.shapes

    val brand: LooksBrand
        @Composable
        @ReadOnlyComposable
        get() = LocalLooksBrand.current
}

/**
 * The text styles of Looks: the Material ones plus h7, subtitle3, body3 and buttonSmall.
 */
@Immutable
data class LooksTypography(
    val h4: TextStyle,
    val h6: TextStyle,
    val h7: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val subtitle3: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val button: TextStyle,
    val buttonSmall: TextStyle,
    val caption: TextStyle,
    val overline: TextStyle,
) {
    internal constructor(material: Typography) : this(
        h4 = material.h4,
        h6 = material.h6,
        h7 = material.h6.copy(fontSize = 18.sp, lineHeight = 24.sp),
        subtitle1 = material.subtitle1,
        subtitle2 = material.subtitle2,
        subtitle3 = material.subtitle2.copy(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal),
        body1 = material.body1,
        body2 = material.body2,
        body3 = material.body2.copy(fontSize = 12.sp, lineHeight = 16.sp),
        button = material.button,
        buttonSmall = material.button.copy(fontSize = 12.sp, lineHeight = 16.sp),
        caption = material.caption,
        overline = material.overline,
    )
}

val LocalLooksTypography: ProvidableCompositionLocal<LooksTypography> = staticCompositionLocalOf {
    noLocalProvidedFor("LocalLooksTypography")
}

/**
 * Applies the Looks theme of [brand] (by default the brand of this app's package) in light or
 * dark mode following the system.
 */
@Composable
fun LooksTheme(
    brand: LooksBrand = LooksBrand.fromPackageName(LocalContext.current.packageName),
    content: @Composable () -> Unit,
) {
    val dark = isSystemInDarkTheme()
    val brandColor = brandColor(brand)
    val palette = if (dark) Palette.dark(brandColor) else Palette.light(brandColor)
    val materialColors = materialColors(brand, palette, dark)
    val typography = Typography()
    MaterialTheme(colors = materialColors, typography = typography, shapes = Shapes()) {
        val looksColors = createLooksColors(materialColors, palette)
        CompositionLocalProvider(
            LocalLooksColors provides looksColors,
            LocalLooksBrand provides brand,
            LocalLooksTypography provides LooksTypography(typography),
            content = content,
        )
    }
}

private fun brandColor(brand: LooksBrand): Color = when (brand) {
    LooksBrand.GMX -> Color(0xFF1C449B)
    LooksBrand.WEBDE -> Color(0xFFFFD800)
    LooksBrand.MAILCOM -> Color(0xFF004788)
    LooksBrand.EUE -> Color(0xFF003D8F)
}

private fun materialColors(brand: LooksBrand, palette: Palette, dark: Boolean): Colors {
    // The WEB.DE yellow needs dark content; the blue brands take white.
    val onBrand = if (brand == LooksBrand.WEBDE) palette.C.takeIf { !dark } ?: Color(0xFF1F1F1F) else palette.WH_01
    return if (dark) {
        darkColors(
            primary = palette.B1,
            primaryVariant = palette.elementsOutline,
            secondary = palette.elementsOutline,
            secondaryVariant = palette.B1,
            onPrimary = onBrand,
            onSecondary = onBrand,
            onBackground = palette.C,
            onSurface = palette.C,
        )
    } else {
        lightColors(
            primary = palette.B1,
            primaryVariant = palette.B1,
            secondary = palette.elementsShadow,
            secondaryVariant = palette.B1,
            onPrimary = onBrand,
            onSecondary = onBrand,
            onBackground = palette.C,
            onSurface = palette.C,
        )
    }
}

/**
 * Fails for a composition local that no [LooksTheme] provides.
 */
internal fun noLocalProvidedFor(name: String): Nothing {
    error("CompositionLocal $name not present: wrap the content in LooksTheme")
}

/**
 * Merges [value] into the current text style for [content], as Material's ProvideTextStyle does.
 */
@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) {
    val mergedStyle = LocalTextStyle.current.merge(value)
    CompositionLocalProvider(LocalTextStyle provides mergedStyle, content = content)
}

/**
 * Every brand, for previews.
 */
class LooksBrandPreviewParameterProvider :
    com.meltarix.portal.android.looksui.preview.LooksBrandPreviewParameterProvider()
