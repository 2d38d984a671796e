package com.meltarix.portal.android.looksui.components.empty_screen

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.looksui.R

/**
 * What a Looks empty screen shows: a Lottie animation, a title and a text.
 */
data class EmptyScreenData(
    @RawRes val emptyStateAnimRes: Int,
    @StringRes val emptyStateTitleTextId: Int,
    @StringRes val emptyStateContentTextId: Int,
)

/**
 * Sample data for previews.
 */
class EmptyScreenDataPreviewProvider : PreviewParameterProvider<EmptyScreenData> {
    override val values: Sequence<EmptyScreenData> = sequenceOf(
        EmptyScreenData(
            emptyStateAnimRes = R.raw.animated_icon_passport_1,
            emptyStateTitleTextId = R.string.looksui_empty_screen_preview_title,
            emptyStateContentTextId = R.string.looksui_empty_screen_preview_text,
        ),
    )
}
