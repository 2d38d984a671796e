package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

/**
 * An entry of the timeline grid. The list is made of one [Section] per day (newest first), each
 * followed by that day's photos and videos; a [Placeholder] holds the place of one not loaded yet.
 * A [Footer] may close the list. [timestamp] is the time the entry is filed under.
 */
sealed class TimelineItem {
    abstract val timestamp: Long

    data class Resource(val resource: ResourceLight) : TimelineItem() {
        override val timestamp: Long
            get() = resource.creationTimestamp
    }

    /**
     * The header of a day ([timestamp] is its start, GMT) holding [mediaCount] photos and videos.
     */
    data class Section(override val timestamp: Long, val mediaCount: Int) : TimelineItem()

    data class Placeholder(override val timestamp: Long) : TimelineItem()

    data class Footer(val latestTimestamp: Long, val mediaItemCount: Int) : TimelineItem() {
        override val timestamp: Long
            get() = latestTimestamp
    }
}
