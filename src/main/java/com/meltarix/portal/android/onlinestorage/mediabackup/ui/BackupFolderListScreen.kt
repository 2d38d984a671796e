package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.text.format.Formatter
import androidx.compose.ui.platform.LocalContext
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The screen on which the user chooses the device folders that the photo backup backs up.
 */
object BackupFolderListScreen {

    data class State(
        val folders: List<BackupFolder>,
        val isLoading: Boolean,
        val isError: Boolean
    ) {
        companion object {
            val initial = State(folders = emptyList(), isLoading = true, isError = false)
        }
    }

    sealed class Event {
        object GoBack : Event()
    }

    sealed class Action {
        object LoadFolders : Action()
        data class ToggleFolder(val folder: BackupFolder) : Action()
        object OnResume : Action()
        object OnDispose : Action()
        object OnBackClick : Action()
    }

    @Composable
    fun Content(state: State, onAction: (Action) -> Unit) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.cloud_backup_folder_list_title)) },
                    navigationIcon = {
                        IconButton(onClick = { onAction(Action.OnBackClick) }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            }
        ) { padding ->
            Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                when {
                    state.isLoading && state.folders.isEmpty() ->
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    state.isError ->
                        Text(stringResource(R.string.cloud_backup_folder_list_error), modifier = Modifier.align(Alignment.Center))
                    state.folders.isEmpty() ->
                        Text(stringResource(R.string.cloud_backup_folder_list_empty), modifier = Modifier.align(Alignment.Center))
                    else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                        items(state.folders, key = { it.bucketId }) { folder ->
                            FolderRow(folder, enabled = !state.isLoading) { onAction(Action.ToggleFolder(folder)) }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun FolderRow(folder: BackupFolder, enabled: Boolean, onToggle: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = onToggle)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(folder.bucketName ?: folder.path.orEmpty())
                Text(Formatter.formatShortFileSize(LocalContext.current, folder.sizeBytes))
            }
            Switch(checked = folder.isEnabled, onCheckedChange = { onToggle() }, enabled = enabled)
        }
    }
}
