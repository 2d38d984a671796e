package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Turns the number of photos and videos per day into the layout of the timeline: a [Section] per
 * day with media, followed by a [TimelineItem.Placeholder] per item, in the map's order (newest
 * day first). The media of the list are read from the server by offset, so a list position is
 * mapped to the offset of the media item there.
 */
class DailyAggregationConverter {

    fun toSkeleton(dailyCounts: Map<Date, Int>): List<TimelineItem> {
        val items = ArrayList<TimelineItem>()
        for ((day, count) in dailyCounts) {
            if (count <= 0) continue
            items.add(TimelineItem.Section(day.time, count))
            repeat(count) { items.add(TimelineItem.Placeholder(day.time)) }
        }
        return items
    }

    /**
     * The number of media entries (all but the sections) before [position].
     */
    fun mediaOffsetAt(skeleton: List<TimelineItem>, position: Int): Int =
        (0 until position.coerceAtMost(skeleton.size)).count { skeleton[it] !is TimelineItem.Section }

    fun mediaCount(skeleton: List<TimelineItem>): Int = skeleton.count { it !is TimelineItem.Section }

    /**
     * One legend entry per year, at the place of the first day of that year in the list.
     */
    fun toLegendState(skeleton: List<TimelineItem>): LegendState {
        if (skeleton.isEmpty()) return LegendState()
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val entries = ArrayList<LegendState.Entry>()
        var lastYear = Int.MIN_VALUE
        skeleton.forEachIndexed { position, item ->
            if (item is TimelineItem.Section) {
                calendar.timeInMillis = item.timestamp
                val year = calendar.get(Calendar.YEAR)
                if (year != lastYear) {
                    lastYear = year
                    entries.add(LegendState.Entry(position.toFloat() / skeleton.size, year.toString()))
                }
            }
        }
        return LegendState(entries)
    }
}
