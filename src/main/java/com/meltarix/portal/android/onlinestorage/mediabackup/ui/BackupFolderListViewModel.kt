/*
 * Backs a screen for choosing which folders are backed up: it loads the folder list, flips a
 * folder's backup flag and reports analytics. Loading and toggling both mark the state as loading,
 * then a coroutine syncs and queries the folders on the IO context and replaces the whole state.
 * The first successful load records which folders were already enabled. When the screen is
 * disposed, that record is compared with the last loaded list to decide whether a "new folders
 * selected" event is logged.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Allows to choose the folders, which should be uploaded
 */
class BackupFolderListViewModel(
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val backupFolderHelperTools: BackupFolderHelperTools,
    private val eventBus: BackupFolderListFinishedEventBus,
    private val analytics: Analytics,
    private val ioDispatcher: CoroutineContext
) : ViewModel() {

    private val _state = MutableStateFlow(BackupFolderListScreen.State.initial)
    val state: StateFlow<BackupFolderListScreen.State> get() = _state.asStateFlow()

    /**
     * With replay = 1 the last event is kept, so a collector that subscribes after OnBackClick
     * still receives GoBack, and later collectors receive it again.
     */
    private val _events = MutableSharedFlow<BackupFolderListScreen.Event>(replay = 1)
    val events: SharedFlow<BackupFolderListScreen.Event> get() = _events.asSharedFlow()

    /**
     * It is filled by the first successful load, and later loads leave it alone.
     */
    private var initialEnabledFolderIds: Set<Long> = setOf()
    /**
     * Kept apart from the set because an empty set is a valid recorded result when no folder was
     * enabled at first load.
     */
    private var isInitialEnabledFolderIdsRecorded = false

    fun onAction(action: BackupFolderListScreen.Action) {
        when (action) {
            is BackupFolderListScreen.Action.LoadFolders -> loadFolders()
            is BackupFolderListScreen.Action.ToggleFolder -> toggleFolderSync(action.folder)
            is BackupFolderListScreen.Action.OnResume -> {
                // push open event to analytics
                analytics.logEvent(TrackerSection.PI_AUTO_UPLOAD_FOLDER_SELECTION)
            }
            is BackupFolderListScreen.Action.OnDispose -> {
                // Listeners are notified before the comparison; logEventIfNewFoldersEnabled reads
                // the state as it stands at disposal.
                eventBus.post()
                logEventIfNewFoldersEnabled()
            }
            is BackupFolderListScreen.Action.OnBackClick -> _events.tryEmit(BackupFolderListScreen.Event.GoBack)
        }
    }

    private fun loadFolders() {
        // Set synchronously so the screen shows loading at once; updateFolders later replaces the
        // whole state, which clears the flag.
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch { updateFolders() }
    }

    private fun toggleFolderSync(folder: BackupFolder) {
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The new value is the negation of the folder as passed in, and the list is then
            // reloaded so it shows what the database holds.
            setFolderSync(folder, !folder.isEnabled)
            updateFolders()
        }
    }

    private suspend fun updateFolders() {
        withContext(ioDispatcher) {
            // Each load first syncs folders, then queries them; any failure gives an empty list
            // with isError set instead of keeping the old folders.
            _state.value = runCatching {
                backupFolderHelperTools.syncBackupFolders()
                syncDatabaseHelper.queryAllFolders()
            }.onFailure { throwable ->
                Timber.e(throwable, "Failed to query folders")
            }.fold(
                onSuccess = { folders ->
                    if (!isInitialEnabledFolderIdsRecorded) {
                        // Example: folders with bucketId 1 enabled and 2 disabled give {1}.
                        initialEnabledFolderIds = folders.filter { it.isEnabled }.map { it.bucketId }.toSet()
                        isInitialEnabledFolderIdsRecorded = true
                    }

                    BackupFolderListScreen.State(
                        folders = sortFolders(folders),
                        isLoading = false,
                        isError = false
                    )
                },
                onFailure = {
                    BackupFolderListScreen.State(
                        folders = emptyList(),
                        isLoading = false,
                        isError = true
                    )
                }
            )
        }
    }

    private suspend fun setFolderSync(backupFolder: BackupFolder, isEnabled: Boolean): Long {
        return withContext(ioDispatcher) {
            syncDatabaseHelper.updateFolderBackupEnabled(backupFolder, isEnabled)
        }
    }

    private fun logEventIfNewFoldersEnabled() {
        val selectedFolderIds = _state.value.folders.filter { it.isEnabled }.map { it.bucketId }.toSet()
        // Example: initial {1} and current {1, 3} give {3}, so the event is logged; only disabling
        // folders gives an empty difference and no event.
        val newSelectedFolderIds = selectedFolderIds - initialEnabledFolderIds

        val isNewFolderSelected = newSelectedFolderIds.isNotEmpty()
        if (isNewFolderSelected) {
            analytics.logEvent(TrackerSection.AUTO_UPLOAD_ONE_OR_MORE_FOLDERS_SELECTED)
        }
    }

    /**
     * true sorts above false, so enabled folders come first, and the stable sort keeps the query
     * order within each group.
     */
    private fun sortFolders(folders: List<BackupFolder>): List<BackupFolder> =
        folders.sortedByDescending { it.isEnabled }
}
