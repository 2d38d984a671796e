/*
 * Gives snackbars a background and content color chosen by whether the active LooksTheme is light.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor

object LooksSnackBarColors {
    private const val SnackbarOverlayAlpha = 0.80f

    /**
     * In light mode, onSurface at 80% alpha is blended onto surface, giving a dark fill.
     */
    val background: Color
        @Composable get() = if (LooksTheme.colors.isLight) {
            LooksTheme.colors.onSurface.copy(alpha = SnackbarOverlayAlpha).compositeOver(LooksTheme.colors.surface)
        } else {
            LooksTheme.colors.surface.copy(alpha = SnackbarOverlayAlpha).compositeOver(LooksTheme.colors.surface)
        }

    val contentColor: Color
        /**
         * Light mode uses surface for text, set against the onSurface-based fill.
         */
        @Composable get() = if (LooksTheme.colors.isLight) {
            LooksTheme.colors.surface
        } else {
            // Dark mode takes the content color that looksContentColorFor pairs with surface.
            looksContentColorFor(LooksTheme.colors.surface)
        }
}
