package com.meltarix.portal.android.onlinestorage.search.timeline

/**
 * The two uses of the timeline screen: the user's whole photo/video timeline, and the results of
 * a timeline search.
 */
enum class TimelineType {
    TIMELINE_REGULAR,
    TIMELINE_SEARCH,
}
