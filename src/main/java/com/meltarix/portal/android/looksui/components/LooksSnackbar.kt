package com.meltarix.portal.android.looksui.components

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * The snackbar of Looks: shows [snackbarData]'s message and, if it has one, its action, in the
 * [LooksSnackBarColors].
 */
@Composable
fun LooksSnackbar(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
) {
    val actionLabel = snackbarData.actionLabel
    Snackbar(
        modifier = modifier,
        backgroundColor = LooksSnackBarColors.background,
        contentColor = LooksSnackBarColors.contentColor,
        action = actionLabel?.let {
            @Composable {
                TextButton(onClick = { snackbarData.performAction() }) {
                    Text(text = it.uppercase(), color = LooksTheme.colors.secondary)
                }
            }
        },
    ) {
        Text(text = snackbarData.message, style = LooksTheme.typography.body2)
    }
}
