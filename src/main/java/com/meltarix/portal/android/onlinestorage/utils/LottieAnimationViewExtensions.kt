package com.meltarix.portal.android.onlinestorage.utils

import android.content.res.Configuration
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.material.color.MaterialColors
import com.meltarix.portal.android.looksui.system.Palette

/**
 * Tints the illustration layers of a Lottie animation with the theme's colours, the same layers
 * and palette roles as the Compose LooksLottieAnimation: the brand colour is the view theme's
 * colorPrimary, light or dark palette after the night mode of the view's configuration.
 */
fun LottieAnimationView.applyColorFilters() {
    val brandColor = Color(MaterialColors.getColor(this, androidx.appcompat.R.attr.colorPrimary))
    val dark = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    val palette = if (dark) Palette.dark(brandColor) else Palette.light(brandColor)
    // The illustrations' visual fill is the theme's secondary colour.
    val visualFill = if (dark) palette.elementsOutline else palette.elementsShadow
    mapOf(
        "VisualOutline" to palette.visualOutline,
        "VisualFill" to visualFill,
        "ElementsOutline" to palette.elementsOutline,
        "ElementsShadow" to palette.elementsShadow,
        "ElementsFill" to palette.elementsFill,
        "ElementsFillDetails" to palette.elementsFill,
    ).forEach { (layer, color) ->
        addValueCallback(
            KeyPath("**", layer, "**"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(PorterDuffColorFilter(color.toArgb(), PorterDuff.Mode.SRC_ATOP))
        )
    }
}
