package com.meltarix.portal.android.onlinestorage.preferences.autoupload.di

import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadSettingsAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadViewModelFactory
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase
import kotlin.coroutines.CoroutineContext

/**
 * Holds what the photo-backup settings' view model needs from the graph, and makes its factory for
 * the screen that owns the saved state (the factory can't come from the graph, since the owner
 * exists only with the screen).
 */
class AutoUploadViewModelFactoryProvider(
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
    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    private val ioDispatcher: CoroutineContext,
) {

    fun create(owner: SavedStateRegistryOwner): AutoUploadViewModelFactory = AutoUploadViewModelFactory(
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
        owner,
    )
}
