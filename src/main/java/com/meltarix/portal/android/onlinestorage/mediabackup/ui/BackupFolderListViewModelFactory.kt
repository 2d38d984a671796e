/*
 * Builds BackupFolderListViewModel from injected dependencies for the lifecycle library, with the
 * IO coroutine context chosen by the Dispatcher annotation.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.apps.android.core.analytics.Analytics
import kotlin.coroutines.CoroutineContext

/**
 * Creates BackupFolderListViewModel
 */
class BackupFolderListViewModelFactory(
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val backupFolderHelperTools: BackupFolderHelperTools,
    private val eventBus: BackupFolderListFinishedEventBus,
    private val analytics: Analytics,
    @Dispatcher(uipDispatcher = UipDispatchers.IO) private val ioDispatcher: CoroutineContext
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is BackupFolderListViewModel or one of its supertypes, so asking
        // for ViewModel also yields this model; any other class throws.
        if (modelClass.isAssignableFrom(BackupFolderListViewModel::class.java).not()) {
            throw RuntimeException("${modelClass.canonicalName} is not assignable from BackupFolderListViewModel")
        }
        // The check above guarantees T is a supertype of the created object, so the cast holds.
        @Suppress("UNCHECKED_CAST")
        return BackupFolderListViewModel(
            syncDatabaseHelper = syncDatabaseHelper,
            backupFolderHelperTools = backupFolderHelperTools,
            eventBus = eventBus,
            analytics = analytics,
            ioDispatcher = ioDispatcher
        ) as T
    }
}
