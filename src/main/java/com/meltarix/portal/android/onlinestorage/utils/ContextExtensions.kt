/*
 * Resolves a theme attribute to its raw data value, following references because resolveRefs is
 * true.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

fun Context.resolveColorAttribute(
    @AttrRes attrRes: Int
): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}
