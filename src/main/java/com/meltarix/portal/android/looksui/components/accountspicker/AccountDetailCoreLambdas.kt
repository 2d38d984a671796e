/*
 * Holds composable lambdas used as preview content for AccountDetailCore: a standard and a compact
 * variant, each with a wrapper that draws it on a Surface, plus an empty BoxScope slot. The
 * compact wrapper picks its background from the brand mode, while the standard one always uses the
 * surface color.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode

/**
 * Empty BoxScope content that draws nothing.
 */
internal val detailBoxContent: @Composable BoxScope.() -> Unit = {}

internal val detailPreview: @Composable () -> Unit = {
    AccountDetailCore(
        accountFullName = "Jane Doe",
        accountEmail = "jane.doe@mail.example"
    )
}

internal val detailSurfacePreview: @Composable () -> Unit = {
    Surface(color = LooksTheme.colors.surface, content = detailPreview)
}

internal val selectedDetailPreview: @Composable () -> Unit = {
    AccountDetailCore(
        accountFullName = "Jane Doe",
        accountEmail = "jane.doe@mail.example",
        isCompact = true
    )
}

internal val selectedDetailSurfacePreview: @Composable () -> Unit = {
    val backgroundColor = if (isEueBrandLightMode()) {
        LooksTheme.colors.primary
    } else {
        LooksTheme.colors.surface
    }
    Surface(color = backgroundColor, content = selectedDetailPreview)
}
