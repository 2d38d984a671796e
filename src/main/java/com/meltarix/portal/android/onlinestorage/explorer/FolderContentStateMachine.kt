package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Turns the events of loading a folder into the [FolderContentState] the screen shows.
 *
 * A folder opened for the first time shows the loading state until the server answered: an empty
 * local copy is not shown as an empty folder while the sync runs. A failed sync shows the failure
 * only when nothing of the folder is known; otherwise the known content stays.
 */
class FolderContentStateMachine(private val defaultDispatcher: CoroutineContext) {

    private var folderId: String? = null
    private var content: List<Resource>? = null
    private var synced = false
    private var viewMode: FileViewMode = FileViewMode.DEFAULT_VIEW_MODE
    private var sortOrder: SortOrder = SortOrder.DEFAULT_SORT_ORDER
    private var state: FolderContentState? = null

    /** The content of the folder shown, in the order shown; null while none is known. */
    fun getCurrentFolderContent(): List<ResourceBasic>? = content

    /**
     * A load of the folder starts. Another folder than the last one starts from scratch; a reload
     * of the same folder keeps its content on screen.
     */
    suspend fun onLoadStarted(folderId: String, viewMode: FileViewMode, sortOrder: SortOrder): FolderContentState =
        withContext(defaultDispatcher) {
            this@FolderContentStateMachine.viewMode = viewMode
            this@FolderContentStateMachine.sortOrder = sortOrder
            if (folderId != this@FolderContentStateMachine.folderId) {
                this@FolderContentStateMachine.folderId = folderId
                content = null
                synced = false
            }
            current()
        }

    /** The local copy of the folder changed (or was read for the first time). */
    suspend fun onContentLoaded(folderId: String, resources: List<Resource>): FolderContentState? =
        withContext(defaultDispatcher) {
            if (folderId != this@FolderContentStateMachine.folderId) {
                // A late answer for a folder the screen has left.
                null
            } else {
                content = resources
                current()
            }
        }

    /** The server answered for the folder; its local copy is up to date. */
    suspend fun onSyncFinished(folderId: String): FolderContentState? = withContext(defaultDispatcher) {
        if (folderId != this@FolderContentStateMachine.folderId) {
            null
        } else {
            synced = true
            current()
        }
    }

    /** The server could not be asked for the folder. */
    suspend fun onSyncFailed(folderId: String, exception: Exception): FolderContentState? = withContext(defaultDispatcher) {
        if (folderId != this@FolderContentStateMachine.folderId) {
            null
        } else {
            val known = content
            if (known.isNullOrEmpty()) {
                FolderContentState.FAILURE(exception, viewMode, sortOrder).also { state = it }
            } else {
                synced = true
                current()
            }
        }
    }

    /** The same content, shown in another view mode. */
    suspend fun onViewModeChanged(viewMode: FileViewMode): FolderContentState = withContext(defaultDispatcher) {
        this@FolderContentStateMachine.viewMode = viewMode
        when (val last = state) {
            is FolderContentState.FAILURE -> last.copy(viewMode = viewMode).also { state = it }
            else -> current()
        }
    }

    private fun current(): FolderContentState {
        val known = content
        val newState = when {
            known == null -> FolderContentState.LOADING_FOLDER_1ST_TIME(viewMode, sortOrder)
            known.isEmpty() && !synced -> FolderContentState.LOADING_FOLDER_1ST_TIME(viewMode, sortOrder)
            else -> FolderContentState.DONE(known, viewMode, sortOrder)
        }
        state = newState
        return newState
    }
}
