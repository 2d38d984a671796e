/*
 * Shows the backup dialog in a timeline fragment while its showBackupDialog flag is true, and
 * records each display through the dialog view model. The dialog gets two callbacks that change
 * the fragment.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.compose.runtime.Composable
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel

@Composable
internal fun TimelineFragment.PhotoBackupIconClickedContent() {
    if (showBackupDialog.value) {
        backupDialogViewModel.trackDialogShown()
        BackupDialogComposable(
            backupDialogViewModel,
            {
                // This callback shows a snackbar whose action opens this app's settings screen.
                cloudSnackbar.show(
                    SnackbarModel.Builder()
                        .view(fragmentRoot)
                        .text(R.string.cloud_backup_dialog_snackbar_text)
                        .actionLabel(R.string.cloud_backup_dialog_snackbar_action)
                        .onClickListener { view ->
                            AndroidPermissions.openAppSettings(view.context)
                        }
                        .build()
                )
            },
            {
                // Clearing the flag drops the if branch above, so the dialog leaves on
                // recomposition.
                showBackupDialog.value = false
            }
        )
    }
}
