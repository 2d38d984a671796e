/*
 * Models a button as either plain text or text with a headline and optional description, built
 * from a ButtonDTO and turned into the matching UiButton variant for display.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.ButtonDTO
import com.meltarix.portal.android.inapppurchase.ui.model.UiButton

sealed class ButtonBase(open val text: String) {

    data class Button(override val text: String) : ButtonBase(text)
    data class HeadlineButton(
        override val text: String,
        val headline: String,
        val description: String? = null
    ) : ButtonBase(text)

    fun mapToUiButton(): UiButton = when (this) {
        is Button -> UiButton.SimpleButton(text)
        is HeadlineButton -> UiButton.HeadlineButton(text, headline, description)
    }

    companion object {
        fun initOptional(source: ButtonDTO?): ButtonBase? = with(source) {
            // Returns null when the source or its text is null; a non-null headline selects
            // HeadlineButton, otherwise a plain Button is made.
            return this?.text?.let { text ->
                if (headline != null) {
                    HeadlineButton(text, headline, description)
                } else {
                    Button(text)
                }
            }
        }
    }
}
