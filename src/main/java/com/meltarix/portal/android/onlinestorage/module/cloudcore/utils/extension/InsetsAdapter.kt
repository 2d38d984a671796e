package com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension

import androidx.core.graphics.Insets

/**
 * A side not included in sides reads as 0. For example, sides = Top gives 0 for left, right and
 * bottom.
 */
internal class InsetsAdapter(val insets: Insets, val sides: InsetsSides) {

    val left: Int get() = insets.left.takeIf { sides hasAny InsetsSides.Left } ?: 0
    val top: Int get() = insets.top.takeIf { sides hasAny InsetsSides.Top } ?: 0
    val right: Int get() = insets.right.takeIf { sides hasAny InsetsSides.Right } ?: 0
    val bottom: Int get() = insets.bottom.takeIf { sides hasAny InsetsSides.Bottom } ?: 0

}
