package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

/**
 * How the photo-backup dialog of the timeline was left.
 */
enum class BackupDialogSubmitResult {
    CONFIRMED,
    CANCEL,
}

/**
 * The photo-backup dialog opened from the status icon of the timeline, while [showBackupDialog]:
 * the state of the backup with its action ([BackupDialogComposable]). Its being shown is counted
 * once per opening; closing it reports [BackupDialogSubmitResult.CANCEL]. When the backup needs a
 * permission the user refused, a snackbar offers the app's system settings.
 */
@Composable
fun BackupDialog(
    dialogViewModel: BackupDialogViewModel,
    analyticsHelper: TimelineAnalyticsHelper,
    showBackupDialog: Boolean,
    onSubmit: (BackupDialogSubmitResult) -> Unit,
) {
    if (!showBackupDialog) return
    val view = LocalView.current
    LaunchedEffect(Unit) {
        dialogViewModel.trackDialogShown()
    }
    BackupDialogComposable(
        viewModel = dialogViewModel,
        onShowSettingsSnackbar = {
            Snackbar.make(view, R.string.cloud_backup_dialog_snackbar_text, Snackbar.LENGTH_LONG)
                .setAction(R.string.cloud_backup_dialog_snackbar_action) { AndroidPermissions.openAppSettings(it.context) }
                .show()
        },
        onDismissRequest = { onSubmit(BackupDialogSubmitResult.CANCEL) },
    )
}
