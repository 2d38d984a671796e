package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import java.util.TreeMap

/**
 * A [TimelineStore] that keeps the rows in memory only.
 */
class MemoryTimelineStore : TimelineStore {

    private val items = TreeMap<Int, TimelineStoreItem>()

    @Synchronized
    override fun loadAll(): List<TimelineStoreItem> = items.values.toList()

    @Synchronized
    override fun loadRange(fromPosition: Int, toPosition: Int): List<TimelineStoreItem> =
        if (fromPosition >= toPosition) emptyList() else items.subMap(fromPosition, toPosition).values.toList()

    @Synchronized
    override fun replaceAll(items: List<TimelineStoreItem>) {
        this.items.clear()
        save(items)
    }

    @Synchronized
    override fun save(items: List<TimelineStoreItem>) {
        items.forEach { this.items[it.position] = it }
    }

    @Synchronized
    override fun clear() {
        items.clear()
    }
}
