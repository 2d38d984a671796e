package com.meltarix.portal.android.looksui

import androidx.compose.ui.graphics.Color

/**
 * Resolves a [ColorSchemeKeyTokens] entry to the matching color of this scheme.
 */
internal fun LooksColors.fromToken(token: ColorSchemeKeyTokens): Color = when (token) {
    // Tokens not listed here resolve to Color.Unspecified, so callers must treat that as unset.
    ColorSchemeKeyTokens.B1 -> primaryVariant
    ColorSchemeKeyTokens.B1L75 -> primaryVariant.copy(alpha = 0.25f)
    ColorSchemeKeyTokens.CL15 -> textColorPrimary.copy(alpha = .68f)
    else -> Color.Unspecified
}
