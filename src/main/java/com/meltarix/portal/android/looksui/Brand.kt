/*
 * Exposes the active LooksBrand to composition, along with a default brand for previews and a
 * check for EUE in light mode.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

public val LocalLooksBrand: ProvidableCompositionLocal<LooksBrand> = staticCompositionLocalOf {
    noLocalProvidedFor("LocalLooksBrand")
}

internal val preview_brand: LooksBrand = LooksBrand.GMX

@Composable
internal fun isEueBrandLightMode(): Boolean {
    // True only when the system theme is light and the theme's brand is EUE.
    return !isSystemInDarkTheme() && LooksTheme.brand == LooksBrand.EUE
}
