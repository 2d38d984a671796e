package com.meltarix.portal.android.inapppurchase.ui.model

/**
 * One line of text paired with its CHECKMARK or DASH type.
 */
data class Highlight(
    val text: String,
    val highlightType: HighlightType
)
