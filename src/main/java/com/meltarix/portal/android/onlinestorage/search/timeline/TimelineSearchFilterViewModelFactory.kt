/*
 * Builds TimelineSearchFilterViewModel for the account selected at the moment create is called.
 * Each call asks the database provider for a DAO for that account id and wraps it in a new
 * RoomTimelineStore. It passes the store with the shared event bus, analytics and IO dispatcher.
 * modelClass is not checked, so this view model is returned whatever class is requested.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.RoomTimelineStore
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider
import com.meltarix.portal.apps.android.core.analytics.Analytics
import kotlin.coroutines.CoroutineContext

class TimelineSearchFilterViewModelFactory(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider,
    private val analytics: Analytics,
    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    private val ioDispatcher: CoroutineContext
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A selected account id must exist when the view model is first created; the !! throws
        // otherwise.
        val dao = timelineItemDatabaseProvider.provideDao(onlineStorageAccountManager.selectedAccountId!!)
        val roomTimelineStore = RoomTimelineStore(dao)
        return TimelineSearchFilterViewModel(
            roomTimelineStore,
            timelineSearchEventBus,
            analytics,
            ioDispatcher
        ) as T
    }
}
