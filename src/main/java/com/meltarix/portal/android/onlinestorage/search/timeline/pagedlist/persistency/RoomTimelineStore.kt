package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import java.util.Calendar
import java.util.TimeZone

/**
 * A [TimelineStore] kept in the account's timeline database.
 */
class RoomTimelineStore(private val dao: TimelineItemDao) : TimelineStore {

    /**
     * The years the stored timeline has photos or videos of (oldest first), and the search
     * [searchParams] given with their missing year range set to all of those years.
     */
    data class DefaultSearchParams(val uniqueYears: List<Int>, val searchParams: TimelineSearchParams)

    override fun loadAll(): List<TimelineStoreItem> = dao.getAll()

    override fun loadRange(fromPosition: Int, toPosition: Int): List<TimelineStoreItem> = dao.getRange(fromPosition, toPosition)

    override fun replaceAll(items: List<TimelineStoreItem>) = dao.replaceAll(items)

    override fun save(items: List<TimelineStoreItem>) = dao.insertAll(items)

    override fun clear() = dao.deleteAll()

    fun loadDefaultSearchParams(searchParams: TimelineSearchParams?): DefaultSearchParams {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val years = dao.getSectionTimestamps()
            .map { timestamp ->
                calendar.timeInMillis = timestamp
                calendar.get(Calendar.YEAR)
            }
            .distinct()
            .sorted()
        val uniqueYears = ArrayList(years.ifEmpty { listOf(Calendar.getInstance().get(Calendar.YEAR)) })
        val params = searchParams ?: TimelineSearchParams()
        return DefaultSearchParams(
            uniqueYears,
            params.copy(
                fromYear = params.fromYear ?: uniqueYears.first(),
                toYear = params.toYear ?: uniqueYears.last(),
            )
        )
    }
}
