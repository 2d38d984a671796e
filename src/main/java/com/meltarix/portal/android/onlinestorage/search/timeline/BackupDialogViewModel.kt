/*
 * Drives a photo backup status dialog. It merges the backup repository's state with a check that
 * the auto-backup account is the selected account, producing one UI state. It also turns user
 * actions into one-off events and analytics calls. The state pipeline starts in init and runs in
 * viewModelScope for the ViewModel's lifetime. onAction reads the latest state to pick which
 * analytics event to log, so its logging depends on that pipeline having emitted.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupState
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.BackupDialogAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

@SuppressLint("CheckResult")
class BackupDialogViewModel(
    val androidPermissions: AndroidPermissions,
    private val photoBackupRepository: PhotoBackupRepository,
    private val accountManager: OnlineStorageAccountManager,
    private val analyticsHelper: BackupDialogAnalyticsHelper
) : ViewModel() {
    /**
     * Stays Pending until both account flows and the repository state have each produced a value.
     */
    private val _state = MutableStateFlow<BackupDialogInterface.UiState>(BackupDialogInterface.UiState.Pending)
    val state: StateFlow<BackupDialogInterface.UiState> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped,
     * and emit suspends until collectors take it; that is why each emit is launched in a
     * coroutine.
     */
    private val _events = MutableSharedFlow<BackupDialogInterface.Event>()
    val events: SharedFlow<BackupDialogInterface.Event> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // onStart seeds each side with the current account id, so combine emits at once
            // instead of waiting for the first change. A missing account falls back to
            // AccountId.EMPTY, so with neither a selected nor an auto-backup account both sides
            // are equal and count as matching.
            val isBackupForSelectedAccount = combine(
                accountManager.selectedAccountChangesFlow()
                    .onStart {
                        val accountId = accountManager.selectedAccount?.accountId ?: AccountId.EMPTY
                        emit(accountId)
                    },
                accountManager.observeAutobackupAccountChanges()
                    .asFlow()
                    .onStart {
                        val accountId = accountManager.autobackupAccount?.accountId ?: AccountId.EMPTY
                        emit(accountId)
                    },
                transform = { accountChanged, autobackupAccountChanged -> accountChanged == autobackupAccountChanged }
            )

            // Example: backup enabled with auto-backup account A while B is selected gives
            // ActivatedForAnotherAccount. Enabled with A selected, or disabled for any account,
            // maps the repository state directly.
            val activatedForAnotherAccount = combine(photoBackupRepository.state, isBackupForSelectedAccount) { photoBackupState, backupForSelectedAccount ->
                val isPhotoBackupEnabled = with(PhotoBackupState) { photoBackupState.isPhotoBackupEnabled() }

                if (isPhotoBackupEnabled && !backupForSelectedAccount) {
                    BackupDialogInterface.UiState.ActivatedForAnotherAccount
                } else {
                    photoBackupState.toUiState()
                }
            }

            // A MutableStateFlow is a FlowCollector, so each combined value is assigned to _state;
            // equal consecutive values are conflated.
            activatedForAnotherAccount.collect(_state)
        }
    }

    fun onAction(action: BackupDialogInterface.Action) {
        when (action) {
            is BackupDialogInterface.Action.Resume -> {
                // Without read permission, the UI is asked to request it and the result comes back
                // as PermissionGranted or PermissionDenied.
                if (androidPermissions.isReadPermissionGranted()) {
                    photoBackupRepository.resumePhotoBackup()
                } else {
                    viewModelScope.launch {
                        _events.emit(BackupDialogInterface.Event.RequestReadPermissions(androidPermissions.readPermissions))
                    }
                }
                (_state.value as? BackupDialogInterface.UiState.Paused)?.let {
                    // Logged only when the current state is Paused, whether or not the resume
                    // itself happened.
                    analyticsHelper.logDialogResumeClickedUserEvent(it)
                }
            }

            is BackupDialogInterface.Action.Details -> {
                viewModelScope.launch {
                    _events.emit(BackupDialogInterface.Event.NavigateToUploadQueue)
                }
                (_state.value as? BackupDialogInterface.UiState.Uploading)?.let {
                    // Logged only when the dialog is currently showing Uploading.
                    analyticsHelper.logDialogDetailsClickedUserEvent(it)
                }
            }

            BackupDialogInterface.Action.PermissionGranted -> {
                // Permission is checked again instead of trusting the action; if still missing, a
                // snackbar is shown rather than resuming.
                if (androidPermissions.isReadPermissionGranted()) {
                    photoBackupRepository.resumePhotoBackup()
                } else {
                    viewModelScope.launch {
                        _events.emit(BackupDialogInterface.Event.ShowSnackbar)
                    }
                }
            }

            BackupDialogInterface.Action.PermissionDenied -> {
                viewModelScope.launch {
                    _events.emit(BackupDialogInterface.Event.ShowSnackbar)
                }
            }

            BackupDialogInterface.Action.Activate -> {
                viewModelScope.launch {
                    _events.emit(BackupDialogInterface.Event.NavigateToPhotoBackupPreferences)
                }
                analyticsHelper.logDialogActivateClickedUserEvent()
            }
        }
    }

    /**
     * Maps each repository state to the UI state of the same name, carrying the total and finished
     * upload counts for Uploading and Paused; the when has no else, so a new repository state must
     * be added here.
     */
    fun PhotoBackupState.toUiState(): BackupDialogInterface.UiState {
        return when (this) {
            PhotoBackupState.Pending -> BackupDialogInterface.UiState.Pending
            PhotoBackupState.Completed -> BackupDialogInterface.UiState.Completed
            is PhotoBackupState.Uploading -> BackupDialogInterface.UiState.Uploading(photoUploadCount, finishedPhotoUploadCount)
            is PhotoBackupState.Disabled -> BackupDialogInterface.UiState.Disabled
            is PhotoBackupState.Paused -> BackupDialogInterface.UiState.Paused(photoUploadCount, finishedPhotoUploadCount)
        }
    }

    fun trackDialogShown() {
        // Logs whatever state is current when called, which can still be Pending if the pipeline
        // has not yet emitted.
        analyticsHelper.logDialogShownExposeEvent(_state.value)
    }
}
