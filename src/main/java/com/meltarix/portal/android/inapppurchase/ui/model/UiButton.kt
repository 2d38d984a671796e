/*
 * Two button shapes for offers: one with text, headline and optional description, one text-only.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

sealed interface UiButton {
    data class HeadlineButton(
        val text: String,
        val headline: String,
        val description: String? = null
    ) : UiButton

    @JvmInline
    value class SimpleButton(val text: String) : UiButton
}
