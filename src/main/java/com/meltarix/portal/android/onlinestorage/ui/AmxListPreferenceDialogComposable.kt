/*
 * Shows a single-choice dialog built with Compose: a title, a scrollable list of radio rows and a
 * cancel button. Each row pairs an item of entries with the item at the same index in entryValues.
 * The current value is located once per composition and drives which radio is shown as selected. A
 * row tap hides the dialog through onDismiss and then hands the matching value to onValueSelected,
 * while cancel only calls onDismiss.
 */
package com.meltarix.portal.android.onlinestorage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview_brand
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

/**
 * Dialog listing [entries] as radio buttons; choosing one dismisses the dialog
 * and reports the matching value from [entryValues].
 */
@Composable
fun ListPreferenceDialog(
    title: String,
    entries: Array<String>,
    entryValues: Array<String>,
    currentValue: String,
    onValueSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // indexOf gives the first match, or -1 when currentValue is absent, in which case no radio is
    // selected; for example, "entryValues 2" in the preview gives index 1.
    val currentIndex = entryValues.indexOf(currentValue)
    // onDismissRequest is invoked by the Dialog for a back press or a tap outside the surface, so
    // those close the dialog without reporting a value.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RectangleShape,
            color = LooksTheme.colors.surface,
            elevation = 24.dp,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(
                        start = 24.dp, top = 24.dp, end = 24.dp, bottom = 20.dp,
                    ),
                    style = LooksTheme.typography.h6,
                )
                // The height cap of 400dp keeps long lists inside the dialog; rows beyond it are
                // reached by scrolling.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp),
                ) {
                    // Rows are driven by entries, and each index is also used to read entryValues,
                    // so entryValues must be at least as long as entries or a tap throws.
                    itemsIndexed(
                        entries,
                    ) { index, entry ->
                        Row(
                            modifier = Modifier.fillMaxWidth().clickable {
                                // onDismiss runs before onValueSelected, so the caller sees the
                                // dialog closed first and then receives the value.
                                onDismiss()
                                onValueSelected(entryValues[index])
                            }.padding(horizontal = 0.dp, vertical = 0.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // With onClick null the radio takes no taps of its own and the row's
                            // clickable handles them; the selected mark changes only when the
                            // caller passes a new currentValue.
                            RadioButton(
                                selected = index == currentIndex,
                                onClick = null,
                                modifier = Modifier.padding(start = 12.dp, end = 8.dp),
                            )
                            Text(
                                text = entry,
                                modifier = Modifier.weight(1f).padding(top = 14.dp, end = 24.dp, bottom = 14.dp),
                                style = LooksTheme.typography.body1,
                            )
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Cancel reports no value and only closes the dialog.
                    TextButton(
                        content = { Text(text = "cancel") },
                        onClick = onDismiss,
                        modifier = Modifier.padding(horizontal = 8.dp),
                    )
                }
            }
        }
    }
}

@LightDarkPreview
@Composable
private fun ListPreferenceDialogPreview() {
    // The preview selects the second row, since "entryValues 2" sits at index 1, and its callbacks
    // do nothing.
    LooksTheme(preview_brand) {
        ListPreferenceDialog(
            title = "Some title",
            entries = arrayOf("entry 1", "entry 2", "entry 3"),
            entryValues = arrayOf("entryValues 1", "entryValues 2", "entryValues 3"),
            currentValue = "entryValues 2",
            onValueSelected = {
            },
            onDismiss = {
            },
        )
    }
}
