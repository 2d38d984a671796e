/*
 * Builds AutoUploadViewModel from a SavedStateHandle plus the injected collaborators, for a
 * ViewModelProvider tied to the given SavedStateRegistryOwner. Each constructor argument is passed
 * through unchanged, so the view model shares these instances with the rest of the screen.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase
import kotlin.coroutines.CoroutineContext

/**
 * An empty Bundle serves as the default arguments, so the handle starts with no values unless
 * state was saved earlier for this owner.
 */
class AutoUploadViewModelFactory(
    private val uploadManager: AutoUploadManager,
    private val permissions: AndroidPermissions,
    private val analyticsHelper: AutoUploadSettingsAnalyticsHelper,
    private val accountManager: OnlineStorageAccountManager,
    private val autoUploadEnabler: AutoUploadEnabler,
    private val backupFolderHelper: BackupFolderHelperTools,
    private val localPclEnqueuer: LocalPclEnqueuer,
    private val autoBackupAdvertising: AutoBackupAdvertising,
    private val backupNotificationManager: BackupNotificationManager,
    private val localeUseCase: LocaleUseCase,
    private val ioDispatcher: CoroutineContext,
    owner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(owner, Bundle()) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // isAssignableFrom accepts AutoUploadViewModel or any supertype that was asked for, such
        // as ViewModel itself, which is why the unchecked cast to T holds.
        if (modelClass.isAssignableFrom(AutoUploadViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AutoUploadViewModel(
                handle,
                uploadManager,
                permissions,
                analyticsHelper,
                accountManager,
                autoUploadEnabler,
                backupFolderHelper,
                localPclEnqueuer,
                autoBackupAdvertising,
                backupNotificationManager,
                localeUseCase,
                ioDispatcher,
            ) as T
        }
        // Any other requested class fails at once with an exception rather than returning null.
        throw RuntimeException("${modelClass.canonicalName} is not assignable from AutoUploadViewModel")
    }
}
