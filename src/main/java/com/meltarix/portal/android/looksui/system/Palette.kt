package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

/**
 * The colour palette of one brand in one mode (light or dark). Names follow the design tokens:
 * B1 brand colour, H1/H3 highlight (warning / success), C text colour with its lighter shades
 * C_L45/C_L70, WH_01 white; the last five colour the illustrations.
 */
data class Palette(
    val B1: Color,
    val B1_L75: Color,
    val H1: Color,
    val H3: Color,
    val WH_01: Color,
    val C: Color,
    val C_L45: Color,
    val C_L70: Color,
    val visualOutline: Color,
    val elementsOutline: Color,
    val elementsShadow: Color,
    val elementsFill: Color,
) {
    companion object {
        private val White = Color(0xFFFFFFFF)

        /** The palette of a brand colour [b1] on a light background. */
        fun light(b1: Color): Palette = Palette(
            B1 = b1,
            B1_L75 = lighten(b1, 0.75f),
            H1 = Color(0xFFE87800),
            H3 = Color(0xFF2E8B3A),
            WH_01 = White,
            C = Color(0xFF1F1F1F),
            C_L45 = lighten(Color(0xFF1F1F1F), 0.45f),
            C_L70 = lighten(Color(0xFF1F1F1F), 0.70f),
            visualOutline = Color(0xFF333333),
            elementsOutline = b1,
            elementsShadow = lighten(b1, 0.45f),
            elementsFill = lighten(b1, 0.85f),
        )

        /** The palette of a brand colour [b1] on a dark background. */
        fun dark(b1: Color): Palette = Palette(
            B1 = b1,
            B1_L75 = lighten(b1, 0.75f),
            H1 = Color(0xFFFFA040),
            H3 = Color(0xFF6CCB78),
            WH_01 = White,
            C = Color(0xFFF2F2F2),
            C_L45 = darken(Color(0xFFF2F2F2), 0.45f),
            C_L70 = darken(Color(0xFFF2F2F2), 0.70f),
            visualOutline = Color(0xFFE0E0E0),
            elementsOutline = lighten(b1, 0.45f),
            elementsShadow = lighten(b1, 0.20f),
            elementsFill = darken(b1, 0.40f),
        )

        private fun lighten(color: Color, amount: Float) = Color(
            red = color.red + (1f - color.red) * amount,
            green = color.green + (1f - color.green) * amount,
            blue = color.blue + (1f - color.blue) * amount,
            alpha = color.alpha,
        )

        private fun darken(color: Color, amount: Float) = Color(
            red = color.red * (1f - amount),
            green = color.green * (1f - amount),
            blue = color.blue * (1f - amount),
            alpha = color.alpha,
        )
    }
}
