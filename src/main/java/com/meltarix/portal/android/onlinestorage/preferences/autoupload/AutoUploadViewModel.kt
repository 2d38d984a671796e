package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.model.AutoUpload
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.model.AutoUpload.Action
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.model.AutoUpload.Event
import com.meltarix.portal.android.onlinestorage.shares.account.AccountPickerFragment
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Logic of the photo-backup settings: turning the backup on goes through [AutoUploadEnabler]
 * (account, then storage permission, then folder selection), and each step the enabler asks for
 * becomes an [Event] for the screen. The state is read again from the backup, the account and the
 * folder store whenever something may have changed. The upload options (mobile data, charging,
 * roaming) are kept in the saved state of the screen.
 */
class AutoUploadViewModel(
    private val savedStateHandle: SavedStateHandle,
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
) : ViewModel(), AutoUploadEnabler.Callback {

    private val _state = MutableStateFlow(AutoUpload.State.Loading)
    val state: StateFlow<AutoUpload.State> = _state.asStateFlow()

    private val _events = MutableSharedFlow<AutoUpload.Event>(extraBufferCapacity = 8)
    val events: SharedFlow<AutoUpload.Event> = _events.asSharedFlow()

    private var campaign: String?
        get() = savedStateHandle[KEY_CAMPAIGN]
        set(value) {
            savedStateHandle[KEY_CAMPAIGN] = value
        }

    fun onAction(action: Action) {
        when (action) {
            Action.Initialize -> {
                autoUploadEnabler.initialize(this)
                invalidateUi()
            }
            Action.InvalidateUi, Action.OnActivityResult, Action.OnAccountSelectionCanceled, Action.PermissionDenied -> invalidateUi()
            Action.ToggleAutoUpload -> autoUploadEnabler.disableAutoUpload()
            Action.PermissionGranted -> autoUploadEnabler.onStoragePermissionGranted()
            Action.SelectAccount -> onAccountSelectionRequired()
            Action.ProcessLaunchFromNotification -> {
                // Opened from the photo-backup advertisement: it has done its job.
                backupNotificationManager.cancelNotification(AutoBackupAdvertisingNotification.NOTIFICATION_ID)
                autoBackupAdvertising.setAdvertisingEnabled(false)
            }
            Action.TrackImpression -> analyticsHelper.logScreenViewEvent(trackingLabels())
            Action.OpenBackupFolder -> _events.tryEmit(Event.OpenBackupFolder)
            Action.OpenFeedbackForm -> _events.tryEmit(Event.OpenFeedbackForm)
            Action.OpenTimeline -> _events.tryEmit(Event.OpenTimeline)
            is Action.OnUploadSwitch -> if (action.checked) {
                autoUploadEnabler.enableAutoUpload()
            } else {
                // The screen confirms first and answers with ToggleAutoUpload.
                _events.tryEmit(Event.TurnOffAutoUpload)
            }
            is Action.OnCellularPhotoSwitch -> setOption(KEY_PHOTO_CELLULAR, action.checked)
            is Action.OnCellularVideoSwitch -> setOption(KEY_VIDEO_CELLULAR, action.checked)
            is Action.OnChargingOnlySwitch -> setOption(KEY_CHARGE_ONLY, action.checked)
            is Action.OnRoamingUploadSwitch -> setOption(KEY_ROAMING, action.checked)
            is Action.OnAccountSelected -> autoUploadEnabler.enableAutoUpload(action.accountId)
            is Action.SetAdvertisingCampaign -> campaign = action.campaign
            is Action.SetAdvertisingId -> Unit
        }
    }

    private fun trackingLabels(): String {
        val enabled = if (uploadManager.isAutoUploadEnabled) "on" else "off"
        return campaign?.let { "state=$enabled&campaign=$it" } ?: "state=$enabled"
    }

    private fun setOption(key: String, checked: Boolean) {
        savedStateHandle[key] = checked
        _state.update { readOptions(it) }
    }

    private fun readOptions(state: AutoUpload.State) = state.copy(
        uploadPhotoOnCellular = savedStateHandle[KEY_PHOTO_CELLULAR] ?: false,
        uploadVideoOnCellular = savedStateHandle[KEY_VIDEO_CELLULAR] ?: false,
        uploadOnChargeOnly = savedStateHandle[KEY_CHARGE_ONLY] ?: false,
        uploadOnRoaming = savedStateHandle[KEY_ROAMING] ?: false,
    )

    private fun invalidateUi() {
        viewModelScope.launch {
            try {
                val loaded = withContext(ioDispatcher) { loadState() }
                _state.value = readOptions(loaded)
            } catch (e: Exception) {
                CrashInfo.submitHandledCrash(e, "Photo backup settings could not be read")
                _events.tryEmit(Event.UnexpectedError)
            }
        }
    }

    private fun loadState(): AutoUpload.State {
        val useAutoUpload = uploadManager.isAutoUploadEnabled
        val account = accountManager.autobackupAccount
        val quota = account?.userAccountInfoManager?.getQuotaDefinition(Contract.QUOTA_TYPES.CONTENT_SIZE, true)
        val canReadFolders = permissions.isReadPermissionGranted()
        return AutoUpload.State(
            isLoading = false,
            hasAutoUploadFeature = uploadManager.isAutoUploadFeatureEnabled,
            useAutoUpload = useAutoUpload,
            uploadPhotoOnCellular = false,
            uploadVideoOnCellular = false,
            uploadOnChargeOnly = false,
            uploadOnRoaming = false,
            // The feedback form is in German only.
            shouldShowFeedbackPrompt = useAutoUpload && localeUseCase.matchesLocale(FEEDBACK_LANGUAGE),
            accountName = account?.loginName,
            remainingStorageSpace = quota?.remaining,
            maxStorageSpace = quota?.max?.toStorageSize(DigitalStorageUnit.BYTES),
            totalFoldersCount = if (canReadFolders) backupFolderHelper.allFoldersCount else 0,
            enabledFoldersCount = if (canReadFolders) backupFolderHelper.selectedFoldersCount else 0,
        )
    }

    override fun onAccountSelectionRequired() {
        val accounts = accountManager.listOfAccounts.map { account ->
            AccountPickerFragment.AccountItemModel(account.fullName, account.loginName, account.accountId)
        }
        _events.tryEmit(Event.OpenSelectAccount(accounts))
    }

    override fun onFolderSelectionRequired() {
        _events.tryEmit(Event.OpenSelectFolder)
    }

    override fun onStorePermissionRequired() {
        _events.tryEmit(Event.RequestPermission)
    }

    override fun onAutoUploadDisabled() {
        uploadManager.startOrStopAutoUpload(false)
        invalidateUi()
    }

    override fun onAutoUploadEnabled() {
        uploadManager.startOrStopAutoUpload(false)
        // The backup runs, so the prompts that advertise it are dropped.
        autoBackupAdvertising.setAdvertisingEnabled(false)
        localPclEnqueuer.deleteAutoBackupAfterOnboardingPcl()
        invalidateUi()
    }

    override fun onCleared() {
        autoUploadEnabler.removeCallback()
        super.onCleared()
    }

    private companion object {
        const val KEY_CAMPAIGN = "campaign"
        const val KEY_PHOTO_CELLULAR = "upload_photo_on_cellular"
        const val KEY_VIDEO_CELLULAR = "upload_video_on_cellular"
        const val KEY_CHARGE_ONLY = "upload_on_charge_only"
        const val KEY_ROAMING = "upload_on_roaming"
        const val FEEDBACK_LANGUAGE = "de"
    }
}
