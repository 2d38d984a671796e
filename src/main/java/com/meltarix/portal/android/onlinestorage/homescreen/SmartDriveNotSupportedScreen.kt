/*
 * Shows a full-screen notice that the cloud feature is unsupported, with one button that passes
 * control back to the caller through onSwitchAccountClick. The Column places the message above the
 * button, both centred, inside the Scaffold's content area. A preview renders it with a callback
 * that does nothing.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.onlinestorage.module.R

@Composable
fun SmartDriveNotSupportedScreen(
    modifier: Modifier = Modifier,
    onSwitchAccountClick: () -> Unit,
) = Scaffold(modifier = modifier) {
    // padding(it) keeps the content clear of the Scaffold's bars, and consumeWindowInsets(it)
    // marks those insets as used, so children that read insets don't pad again.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(it)
            .consumeWindowInsets(it),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.cloud_not_supported))

        LooksButton(
            onClick = onSwitchAccountClick,
        ) {
            Text(
                text = stringResource(R.string.cloud_not_supported_switch_account),
            )
        }
    }
}

@Preview
@Composable
private fun SmartDriveNotSupportedScreenPreview() {
    SmartDriveNotSupportedScreen(
        modifier = Modifier,
        onSwitchAccountClick = {},
    )
}
