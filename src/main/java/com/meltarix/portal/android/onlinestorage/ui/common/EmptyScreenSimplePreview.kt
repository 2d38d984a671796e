/*
 * Renders an IDE preview of the empty screen in its plain form, with no call-to-action block
 * attached.
 */
package com.meltarix.portal.android.onlinestorage.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.meltarix.portal.android.onlinestorage.module.R

@Preview
@Composable
fun EmptyScreenSimplePreview() {
    EmptyScreen(
        state = EmptyScreenStateDefaults.simple(
            titleRes = R.string.cloud_empty_simple_timeline_title
        )
    )
}
