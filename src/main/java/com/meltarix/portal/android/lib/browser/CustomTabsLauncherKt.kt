/*
 * Turns a theme color attribute into Custom Tabs toolbar color parameters.
 */
@file:JvmName("CustomTabsLauncherKt")

package com.meltarix.portal.android.lib.browser

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.browser.customtabs.CustomTabColorSchemeParams

internal fun Resources.Theme.getCustomTabColorSchemeParams(@AttrRes color: Int): CustomTabColorSchemeParams {
    val typedValue = TypedValue()
    // With resolveRefs set to true, references are followed to the final value; an unresolved
    // attribute leaves data at 0.
    resolveAttribute(color, typedValue, true)

    return CustomTabColorSchemeParams.Builder()
        .setToolbarColor(typedValue.data)
        .build()
}
