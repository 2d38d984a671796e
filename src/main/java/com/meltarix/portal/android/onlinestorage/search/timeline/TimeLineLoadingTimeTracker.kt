package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PageLoad

/**
 * This class is responsible for the timing analysis of timeline.
 *
 * Loading of the first range is tracked as one of:
 *      * initial load where the result brought no data change
 *      * initial load where the result brought new data
 *      * load while the timeline is being populated
 *
 * Only tracked times greater than zero are reported.
 */
class TimeLineLoadingTimeTracker constructor(
    private val timeTracker: TimeTracker
) {

    var isTimelineBeingPopulated = false

    companion object {
        const val LABEL_INITIAL_LOAD = "load-initial"
        const val LABEL_LOAD_RANGE = "load-range"
        const val LABEL_PREVIEW_LOAD = "load-preview"
    }

    /**
     * Insertion order is kept, so types come out in the order first stopped; stopping a type again
     * overwrites its time but keeps its place.
     */
    private val trackedTimes = linkedMapOf<TimelineLoadingType, Long>()

    fun startTracking(label: String) =
        timeTracker.trackStart(label)

    fun stopTracking(label: String, timelineLoadingType: TimelineLoadingType) {
        trackedTimes[timelineLoadingType] = timeTracker.trackEnd(label)
    }

    /**
     * Drops zero and negative times, including the 0 that trackEnd returns when no start was
     * recorded, and keys by each type's string value.
     */
    val timelineLoadingTimes: Map<String, Long>
        get() = trackedTimes
            .filter { it.value > 0L }
            .mapKeys { it.key.value }

    fun finishLoadRangeTimelineTracking(
        startPosition: Int,
        pageLoadResult: PageLoad
    ) {
        // Only the first range is timed. Population wins over the result kind; any other PageLoad
        // kind records nothing and leaves the start pending.
        if (startPosition == 0) {
            when {
                isTimelineBeingPopulated -> {
                    stopTracking(LABEL_LOAD_RANGE, TimelineLoadingType.DATA_POPULATION)
                }
                pageLoadResult is PageLoad.NoDataChange -> {
                    stopTracking(LABEL_LOAD_RANGE, TimelineLoadingType.INITIAL_UNCHANGED)
                }
                pageLoadResult is PageLoad.Result -> {
                    stopTracking(LABEL_LOAD_RANGE, TimelineLoadingType.INITIAL_CHANGED)
                }
            }
        }

        // Cleared after every range load, even when startPosition is not 0.
        isTimelineBeingPopulated = false
    }
}
