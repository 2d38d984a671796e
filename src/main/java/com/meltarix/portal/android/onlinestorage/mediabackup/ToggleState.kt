package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager

/**
 * This can be used to determine the current state of the Camera Upload toggle in the navigation drawer and filebrowser.
 */
sealed interface ToggleState {
    data object Enabled : ToggleState

    data object Disabled : ToggleState

    companion object {
        /**
         * Returns Enabled only when auto upload is on and the selected account is also the
         * autobackup account. Viewing any other account shows Disabled.
         */
        fun create(autoUploadManager: AutoUploadManager, accountManager: OnlineStorageAccountManager): ToggleState =
            if (autoUploadManager.isAutoUploadEnabled && accountManager.selectedAccountId == accountManager.autobackupAccountId) {
                Enabled
            } else {
                Disabled
            }
    }
}
