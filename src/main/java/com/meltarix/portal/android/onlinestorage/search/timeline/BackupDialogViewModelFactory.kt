/*
 * Builds BackupDialogViewModel with its four collaborators for ViewModelProvider, because the view
 * model takes constructor arguments that a no-argument default factory cannot supply.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.BackupDialogAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class BackupDialogViewModelFactory(
    private val androidPermissions: AndroidPermissions,
    private val photoBackupRepository: PhotoBackupRepository,
    private val accountManager: OnlineStorageAccountManager,
    private val analyticsHelper: BackupDialogAnalyticsHelper
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes for BackupDialogViewModel itself or any supertype requested,
        // such as ViewModel, so the unchecked cast to T holds in those cases.
        if (modelClass.isAssignableFrom(BackupDialogViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BackupDialogViewModel(
                androidPermissions,
                photoBackupRepository,
                accountManager,
                analyticsHelper
            ) as T
        }
        // Any other requested class ends here with a RuntimeException naming that class.
        throw RuntimeException("${modelClass.canonicalName} is not assignable from BackupDialogViewModel")
    }
}
