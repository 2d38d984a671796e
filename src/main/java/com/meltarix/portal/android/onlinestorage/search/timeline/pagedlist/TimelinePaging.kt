package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

/**
 * Paging of the timeline lists: pages of 50 entries, the page scrolled to and the next one loaded
 * together, scroll positions acted on once the scrolling paused for 300 ms.
 */
internal object TimelinePaging {
    const val PAGE_SIZE = 50
    const val CONCURRENT_PAGE_LOAD_THRESHOLD = 2
    const val SCROLLBAR_REACTION_INTERVAL_MILLIS = 300
}
