package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

/**
 * The timeline of one account as last read, as stored rows by list position.
 */
interface TimelineStore {
    fun loadAll(): List<TimelineStoreItem>
    fun loadRange(fromPosition: Int, toPosition: Int): List<TimelineStoreItem>
    fun replaceAll(items: List<TimelineStoreItem>)
    fun save(items: List<TimelineStoreItem>)
    fun clear()
}
