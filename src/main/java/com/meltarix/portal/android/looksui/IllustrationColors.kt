package com.meltarix.portal.android.looksui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colours of the layers of the Looks illustrations (Lottie animations), by layer role.
 */
@Immutable
data class IllustrationColors(
    val visualOutline: Color,
    val visualFill: Color,
    val elementsOutline: Color,
    val elementsShadow: Color,
    val elementsFill: Color,
)
