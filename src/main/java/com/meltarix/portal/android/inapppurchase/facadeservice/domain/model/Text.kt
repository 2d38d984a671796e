/*
 * Wraps a string with its TextType, which defaults to simple, and can turn it into a checkmark
 * highlight for the UI.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.HighlightType

/**
 * Defines a generic text.
 */
data class Text
internal constructor(val text: String, val type: TextType = TextType.SIMPLE) {

    companion object {
        fun init(source: String, type: TextType = TextType.SIMPLE): Text {
            return Text(source, type)
        }

        /**
         * Returns null only for a null source. An empty string still becomes a Text.
         */
        fun initOptional(source: String?, type: TextType = TextType.SIMPLE): Text? {
            return source?.let { init(it, type) }
        }
    }

    fun asHighlightText(): Highlight = Highlight(
        text = text,
        highlightType = HighlightType.CHECKMARK
    )
}
