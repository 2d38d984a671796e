/*
 * Renders an IDE preview of the empty screen with the photo backup call-to-action, using a click
 * handler that does nothing.
 */
package com.meltarix.portal.android.onlinestorage.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.meltarix.portal.android.onlinestorage.module.R

@Preview
@Composable
fun EmptyScreenPhotoBackupPreview() {
    EmptyScreen(
        state = EmptyScreenStateDefaults.photoBackup(
            onCtaClick = {},
            titleRes = R.string.cloud_empty_simple_timeline_title,
        )
    )
}
