package com.meltarix.portal.android.onlinestorage.search.timeline

/**
 * Kinds of timeline loads whose durations are tracked, keyed by [value].
 */
enum class TimelineLoadingType(val value: String) {
    DATA_POPULATION("data-population"),
    INITIAL_UNCHANGED("initial-unchanged"),
    INITIAL_CHANGED("initial-changed"),
}
