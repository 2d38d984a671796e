/*
 * Shows a dialog made of three slots the caller supplies: a title, a body and a button row.
 * NameEntryDialog opens a Compose Dialog window, which calls onDismiss on a dismiss request, and
 * places NameEntryDialogContent inside it. The content draws a themed Surface holding a padded
 * Column that stacks the slots in order, giving each one its own text style and content alpha. The
 * preview renders the content alone, without the Dialog window, inside LooksTheme.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview_brand
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R

private val DefaultContentPadding: Dp = 16.dp
private val DefaultSpacePadding: Dp = 16.dp
val DefaultSupportingTextPadding: Dp = 16.dp
val DefaultSupportingTextTopPadding: Dp = 4.dp

@Composable
fun NameEntryDialog(
    onDismiss: () -> Unit,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    button: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // The dialog stays open until the caller removes it from composition, usually from inside
    // onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        NameEntryDialogContent(
            modifier = modifier,
            title = title,
            text = text,
            button = button
        )
    }
}

/**
 * Defaults are evaluated in order, so contentColor is derived from whatever backgroundColor the
 * caller passed; with the surface default, contentColorFor returns the theme's onSurface.
 */
@Composable
private fun NameEntryDialogContent(
    button: @Composable () -> Unit,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: Dp = DefaultContentPadding,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(DefaultSpacePadding),
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor)
) {
    // The caller's modifier goes on the Surface rather than the Column, so sizing or background
    // from outside sits outside the inner 16dp padding.
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor
    ) {
        // With three slots and spacedBy(16dp), the column has two 16dp gaps between slots plus
        // 16dp of padding on every side.
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start
        ) {
            // The title gets full alpha and subtitle1 so it reads as the heading.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                ProvideTextStyle(
                    value = MaterialTheme.typography.subtitle1,
                    content = title
                )
            }

            // The body slot is dimmed to medium alpha with body2, and anything placed in it, such
            // as the text field in the preview, inherits both.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                ProvideTextStyle(
                    value = MaterialTheme.typography.body2,
                    content = text
                )
            }

            // The button slot gets no style or alpha override, so it uses the Surface's content
            // color and the ambient defaults.
            button()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun NameEntryDialogPreview() {
    LooksTheme(
        brand = preview_brand,
        content = {
            NameEntryDialogContent(
                title = {
                    Text(text = "dsfdsfds")
                },
                text = {
                    OutlinedTextFieldWithSupportingText(hintText = R.string.enter_folder_name)
                },
                button = {
                    Row {
                        // The weighted Spacer takes up all free width, which pushes both buttons
                        // to the end of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        // The clicks do nothing here because the preview only shows the layout.
                        TextButton(
                            onClick = { },
                            modifier = Modifier.align(Alignment.CenterVertically)
                        ) {
                            Text(text = "Ok")
                        }

                        TextButton(
                            onClick = { },
                            modifier = Modifier.align(Alignment.CenterVertically)
                        ) {
                            Text(text = "Cancel")
                        }
                    }
                },
                modifier = Modifier
                    .background(color = Color.Black)
                    .padding(32.dp, 0.dp)
            )
        }
    )
}
