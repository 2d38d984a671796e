/*
 * Lays out the app's dialogs: a body composable stacks an optional icon, a title, a description
 * and caller-supplied actions inside a rounded, elevated surface, and two action composables fill
 * that body's ColumnScope. The information actions show one dismiss button. The confirmation
 * actions keep a remembered flag that switches them from a side-by-side row to a stacked column
 * once the positive label overflows a single line. Two previews place the body in a Dialog with
 * each action layout, using data from a preview parameter provider.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

/**
 * Width range for the dialog surface, applied before the 80% fill (traced at the Surface below).
 */
private const val DIALOG_WIDTH_MIN_DP = 280
private const val DIALOG_WIDTH_MAX_DP = 560

/**
 * Looks App base component used for dialog. Brings consistent layout of dialogs throughout the app.
 */
@Composable
fun LooksDialogBody(
    title: String,
    description: String,
    titleTextAlign: TextAlign = TextAlign.Center,
    icon: (@Composable () -> Unit)? = null,
    dialogActions: @Composable ColumnScope.() -> Unit,
) {
    // widthIn narrows the incoming width constraints to 280–560dp, then fillMaxWidth takes 80% of
    // the resulting maximum, coerced up to the minimum: a 1000dp window gives 0.8×560 = 448dp, a
    // 400dp window gives 320dp, and a 300dp window gives 240dp, raised to 280dp.
    Surface(
        modifier = Modifier
            .widthIn(DIALOG_WIDTH_MIN_DP.dp, DIALOG_WIDTH_MAX_DP.dp)
            .fillMaxWidth(0.8f),
        shape = RoundedCornerShape(12.dp),
        color = LooksTheme.colors.surface,
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 24.dp,
                end = 24.dp,
                bottom = 16.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon slot is composed only when an icon is passed, and it gets a 16dp gap above
            // the title.
            icon?.let {
                Box(modifier = Modifier.padding(bottom = 16.dp), contentAlignment = Alignment.TopStart) {
                    icon.invoke()
                }
            }
            Text(
                modifier = Modifier.wrapContentSize(),
                text = title,
                textAlign = titleTextAlign,
                style = LooksTheme.typography.h6
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.wrapContentSize(),
                text = description,
                color = LooksTheme.colors.textColorSecondary,
                style = LooksTheme.typography.body2
            )
            // The actions follow directly after this spacer, and the column's bottom padding is
            // 16dp rather than 24dp, so the buttons sit closer to the bottom edge than the text
            // sits to the other edges.
            Spacer(modifier = Modifier.height(16.dp))

            // The actions run in this Column's ColumnScope, which is why the action composables
            // are ColumnScope extensions and can call align(Alignment.End).
            dialogActions()
        }
    }
}

/**
 * Looks App base component used for dialog actions. Brings consistent layout of dialogs actions throughout the app.
 */
@Composable
fun ColumnScope.LooksInformationDialogActions(dismissActionText: String, onDismissClicked: () -> Unit) {
    // Uppercases the label and pins the single button to the end edge.
    LooksTextButton(modifier = Modifier.align(Alignment.End), onClick = onDismissClicked) {
        Text(text = dismissActionText.uppercase())
    }
}

/**
 * Looks App base component used for dialog actions. Brings consistent layout of dialogs actions throughout the app.
 */
@Composable
fun ColumnScope.LooksConfirmationDialogActions(
    positiveActionText: String,
    onPositiveActionClicked: () -> Unit,
    negativeActionText: String,
    onNegativeActionClicked: () -> Unit
) {
    // Buttons start side by side; once the positive label overflows, they are stacked in a column.
    val singleLine: MutableState<Boolean> = remember { mutableStateOf(true) }
    // remember has no keys, so the flag survives recomposition, including recomposition with new
    // labels, but resets only when this composable leaves the composition.
    if (singleLine.value) {
        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The negative button comes first, so the positive button ends up at the end edge of
            // the end-aligned row.
            LooksTextButton(
                modifier = Modifier,
                onClick = onNegativeActionClicked,
            ) {
                Text(text = negativeActionText.uppercase())
            }
            LooksTextButton(
                modifier = Modifier.wrapContentWidth(),
                onClick = onPositiveActionClicked,
            ) {
                // maxLines = 1 is what makes overflow detectable. onTextLayout runs after
                // measurement, and writing the state there triggers a recomposition into the
                // column branch, so a clipped row can appear for one frame before the layout
                // switches.
                Text(
                    text = positiveActionText.uppercase(),
                    maxLines = 1,
                    onTextLayout = {
                        if (it.hasVisualOverflow) {
                            // This is one-way: the flag is never set back to true, so the buttons
                            // stay stacked even if the label later fits.
                            singleLine.value = false
                        }
                    },
                )
            }
        }
    } else {
        // The column fills the width so that each button's end alignment pushes it to the right
        // edge. The positive button is stacked above the negative one, reversing the row order.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.End),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LooksTextButton(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.End),
                onClick = onPositiveActionClicked,
            ) {
                Text(text = positiveActionText.uppercase())
            }
            LooksTextButton(
                modifier = Modifier.align(Alignment.End),
                onClick = onNegativeActionClicked,
            ) {
                Text(text = negativeActionText.uppercase())
            }
        }
    }
}

/**
 * Previews the confirmation layout with actionOne as the positive label and actionTwo as the
 * negative label. Both click handlers do nothing.
 */
@LightDarkPreview
@Composable
private fun ConfirmationDialogWithLongActionTextPreview(
    @PreviewParameter(
        DialogDataProvider::class
    ) dialogData: DialogData
) = LooksTheme {
    Dialog(onDismissRequest = {}, properties = DialogProperties()) {
        LooksDialogBody(
            title = dialogData.title,
            description = dialogData.description,
            dialogActions = {
                LooksConfirmationDialogActions(
                    positiveActionText = dialogData.actionOne,
                    onPositiveActionClicked = { },
                    negativeActionText = dialogData.actionTwo,
                    onNegativeActionClicked = { },
                )
            }
        )
    }
}

/**
 * Previews the information layout, reusing actionOne as the dismiss label. actionTwo is unused
 * here.
 */
@LightDarkPreview
@Composable
private fun InformationDialogPreview(
    @PreviewParameter(
        DialogDataProvider::class
    ) dialogData: DialogData
) =
    LooksTheme {
        Dialog(onDismissRequest = {}, properties = DialogProperties()) {
            LooksDialogBody(
                title = dialogData.title,
                description = dialogData.description,
                dialogActions = {
                    LooksInformationDialogActions(
                        dismissActionText = dialogData.actionOne,
                        onDismissClicked = {}
                    )
                }
            )
        }
    }
