package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

class TimeTracker constructor(private val timeProvider: CurrentTime) {

    /**
     * A concurrent map, so start and end may come from different threads. Each label holds one
     * start, and a second trackStart replaces the first.
     */
    private val startTimeMap = ConcurrentHashMap<String, Long>()

    /**
     * This method starts the timer for the defined label.
     */
    fun trackStart(label: String) {
        val startTimeMillis = timeProvider.uptimeMillis
        Timber.v("Start timer for '%s' at %s", label, startTimeMillis)
        startTimeMap[label] = startTimeMillis
    }

    /**
     * This method returns the time passed since [trackStart] was called the intermediate value
     * for this label will remain intact.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun trackIntermediate(label: String): Long {
        // Returns 0 when the label has no start. The start is kept, so repeated calls keep
        // measuring from the same point.
        var trackedTime = 0L
        startTimeMap[label]?.let { startTime ->
            val currentTimeMillis = timeProvider.uptimeMillis
            val trackedTimeMillis = currentTimeMillis - startTime
            Timber.v(
                "Intermediate timer for '%s' at %s. Tracked time so far is %s",
                label,
                currentTimeMillis,
                trackedTimeMillis
            )
            trackedTime = trackedTimeMillis
        }
        return trackedTime
    }

    /**
     * This method returns the time passed since [trackStart] was called for the defined label and removes
     * the label and value from internal storage.
     */
    fun trackEnd(label: String): Long {
        var trackedTime = 0L
        // Removing before computing means a second trackEnd for the label returns 0. Example:
        // start 1000, end 1250 gives 250.
        startTimeMap.remove(label)?.let { startTime ->
            val currentTimeMillis = timeProvider.uptimeMillis
            val trackedTimeMillis = currentTimeMillis - startTime
            Timber.v(
                "End timer for '%s' at %s. Tracked time is %s",
                label,
                currentTimeMillis,
                trackedTimeMillis
            )
            trackedTime = trackedTimeMillis
        }
        return trackedTime
    }
}
