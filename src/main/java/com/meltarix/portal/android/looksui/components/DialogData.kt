package com.meltarix.portal.android.looksui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Texts of a Looks dialog preview.
 */
data class DialogData(
    val title: String,
    val description: String,
    val actionOne: String,
    val actionTwo: String,
)

/**
 * A short dialog and one whose positive action is too long for one row.
 */
class DialogDataProvider : PreviewParameterProvider<DialogData> {
    override val values: Sequence<DialogData> = sequenceOf(
        DialogData("Title", "Description of the dialog.", "OK", "Cancel"),
        DialogData(
            "Title",
            "Description of the dialog.",
            "A very long positive action that does not fit",
            "Cancel",
        ),
    )
}
