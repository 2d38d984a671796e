/*
 * Renders one BackupDialogComposable for each UiState variant, stacked in a single Column as an
 * IDE preview, with no-op action handlers.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun BackupDialogStates() {
    Column {
        // Arguments are photoUploadCount then finishedPhotoUploadCount, so this shows 40 of 200
        // finished.
        BackupDialogComposable(uiState = BackupDialogInterface.UiState.Uploading(200, 40)) { }
        BackupDialogComposable(uiState = BackupDialogInterface.UiState.Paused(5, 4)) { }
        BackupDialogComposable(uiState = BackupDialogInterface.UiState.Disabled) { }
        BackupDialogComposable(uiState = BackupDialogInterface.UiState.Completed) { }
        BackupDialogComposable(uiState = BackupDialogInterface.UiState.Pending) { }
        BackupDialogComposable(uiState = BackupDialogInterface.UiState.ActivatedForAnotherAccount) { }
    }
}
