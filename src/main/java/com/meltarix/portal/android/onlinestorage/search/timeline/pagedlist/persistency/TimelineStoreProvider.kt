package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSyncStore
import javax.inject.Singleton

/**
 * The timeline store and sync state of the account selected at the time of the call; with no
 * account selected, an empty store in memory.
 */
@Singleton
class TimelineStoreProvider(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider,
) {
    fun getStore(): TimelineStore {
        val accountId = onlineStorageAccountManager.selectedAccountId ?: return MemoryTimelineStore()
        return RoomTimelineStore(timelineItemDatabaseProvider.provideDao(accountId))
    }

    fun getSyncStore(): TimelineSyncStore? =
        onlineStorageAccountManager.selectedAccountId?.let { TimelineSyncStore.getInstance(it, context) }
}
