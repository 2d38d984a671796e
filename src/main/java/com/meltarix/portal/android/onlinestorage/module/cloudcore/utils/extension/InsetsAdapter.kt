package com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension

import androidx.core.graphics.Insets

/**
 * A side not included in sides reads as 0. For example, insetsSides = Top gives 0 for left, right and
 * bottom.
 */
internal class InsetsAdapter(val insets: Insets, val insetsSides: InsetsSides) {

    fun getLeft(): Int = insets.left.takeIf { insetsSides hasAny InsetsSides.Left } ?: 0
    fun getTop(): Int = insets.top.takeIf { insetsSides hasAny InsetsSides.Top } ?: 0
    fun getRight(): Int = insets.right.takeIf { insetsSides hasAny InsetsSides.Right } ?: 0
    fun getBottom(): Int = insets.bottom.takeIf { insetsSides hasAny InsetsSides.Bottom } ?: 0

}
