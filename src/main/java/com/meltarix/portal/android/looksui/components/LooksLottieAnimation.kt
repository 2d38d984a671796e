package com.meltarix.portal.android.looksui.components

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.R
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout

/**
 * Example of use:
 * ```
 * var speed = 1f
 * var iterations = LottieConstants.IterateForever
 * val repeatable = iterations > 1
 * val composition by rememberLottieComposition(
 *     LottieCompositionSpec.RawRes(R.raw.animated_icon_passport_1)
 * )
 * val progress by animateLottieCompositionAsState(
 *     composition = composition,
 *     isPlaying = repeatable,
 *     iterations = iterations,
 *     speed = speed,
 * )
 *
 * LooksLottieAnimation(
 *     composition = composition,
 *     modifier = Modifier
 *         .size(72.dp)
 *         .align(Alignment.CenterHorizontally),
 *     progress = progress
 * )
 * ```
 *
 * @param composition The data of the animation.
 * @param modifier The modifier to be applied to the animation.
 * @param progress The animation progress of the animation.
 * @param properties The properties to be applied to the animation.
 */
@Composable
fun LooksLottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    progress: Float = 1f,
    properties: LottieDynamicProperties = getDynamicProperties(),
) {
    // The lambda captures the value passed in. With the default of 1f the last frame is shown as a
    // still image, so callers animate it by passing a changing value in 0..1.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        dynamicProperties = properties
    )
}

/**
 * Example of use:
 * ```
 * var speed = 1f
 * var iterations = LottieConstants.IterateForever
 * LooksLottieAnimation(
 *     composition = composition,
 *     modifier = Modifier
 *         .size(72.dp)
 *         .align(Alignment.CenterHorizontally),
 *     speed = speed,
 *     iterations = iterations,
 * )
 * ```
 *
 * @param composition The data of the animation.
 * @param modifier The modifier to be applied to the animation.
 * @param speed The speed of the animation.
 * @param iterations # of times to loop the animation (default is 1).
 * @param properties The properties to be applied to the animation.
 */
@Composable
fun LooksLottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    speed: Float = 1f,
    iterations: Int = 1,
    properties: LottieDynamicProperties = getDynamicProperties(),
) {
    // Here LottieAnimation drives playback itself, so no progress is passed; with the default of 1
    // iteration the animation plays once.
    LottieAnimation(
        composition = composition,
        iterations = iterations,
        modifier = modifier,
        speed = speed,
        dynamicProperties = properties
    )
}

/**
 * @return A [LottieDynamicProperties] that maps the colors of the illustration to the one provided by the Looks theming.
 */
@Composable
private fun getDynamicProperties(): LottieDynamicProperties {
    // Keys are layer names matched in the animation. Each must be distinct, because mapOf keeps
    // only the last entry for a repeated key.
    val colors = mapOf(
        "VisualOutline" to LooksTheme.colors.illustrationColors.visualOutline,
        "VisualFill" to LooksTheme.colors.illustrationColors.visualFill,
        "ElementsOutline" to LooksTheme.colors.illustrationColors.elementsOutline,
        "ElementsShadow" to LooksTheme.colors.illustrationColors.elementsShadow,
        "ElementsFill" to LooksTheme.colors.illustrationColors.elementsFill,
        "ElementsFillDetails" to LooksTheme.colors.illustrationColors.elementsFill, // details share the elements fill color
    ).map {
        // Converted once to an ARGB Int, because LottieProperty.COLOR takes an Int; the callback
        // returns this captured value.
        val color = it.value.toArgb()
        // This remember call runs once per map entry, so keeping the map's size and order fixed
        // keeps the remembered slots aligned across recompositions. The key path "**", name, "**"
        // matches that layer at any depth and everything beneath it.
        rememberLottieDynamicProperty(
            LottieProperty.COLOR,
            keyPath = *arrayOf("**", it.key, "**"),
            callback = { PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP); color },
        )
    }.toTypedArray()
    // Every per-layer color override is merged into one set, which is the default for both
    // overloads.
    return rememberLottieDynamicProperties(*colors)
}

@LightDarkPreview
@Composable
private fun LottiePreview(brand: LooksBrand) {
    PreviewLayout(brand = brand) {
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.animated_icon_passport_1)
        )
        // Loops forever and feeds the progress-based overload, exercising the themed colors on
        // every frame.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = true,
            iterations = LottieConstants.IterateForever,
        )

        LooksLottieAnimation(
            composition = composition,
            modifier = Modifier
                .size(72.dp),
            progress = progress,
        )
    }
}
