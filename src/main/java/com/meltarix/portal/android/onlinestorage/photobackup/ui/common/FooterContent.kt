package com.meltarix.portal.android.onlinestorage.photobackup.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The footer's usual line: how the backed-up photos are kept.
 */
@Composable
fun DefaultFooterContent() {
    Text(
        text = stringResource(R.string.cloud_backup_footer_default_text),
        modifier = Modifier.fillMaxWidth(),
        color = LooksTheme.colors.textColorSecondary,
        textAlign = TextAlign.Center,
        style = LooksTheme.typography.body2
    )
}

/**
 * A footer line with an action under it, for example to restore something.
 */
@Composable
fun ActionFooterContent(text: String, actionText: String, onActionClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = LooksTheme.colors.textColorSecondary,
            textAlign = TextAlign.Center,
            style = LooksTheme.typography.body2
        )
        TextButton(onClick = onActionClick) {
            Text(text = actionText)
        }
    }
}
