package com.meltarix.portal.android.onlinestorage.utils

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * Start times are kept per label in a concurrent map, so labels can be tracked from several
 * threads.
 */
class TimeTracker(private val timeProvider: CurrentTime) {

    private val startTimeMap = ConcurrentHashMap<String, Long>()

    /**
     * Starts a time tracking section with the given [label].
     */
    fun trackStart(label: String) {
        val currentTime = timeProvider.getUptimeMillis()
        Timber.v("Start timer for '%s' at %s", label, currentTime)
        // Starting a label that is already running replaces its earlier start time.
        startTimeMap[label] = currentTime
    }

    /**
     * Calculates milliseconds between now and start time for the given [label].
     *
     * @return The difference between now and start in ms or 0 if no start time was found.
     */
    fun trackIntermediate(label: String): Long {
        // The start time stays stored, so this can be called repeatedly while the section runs.
        val startTime = startTimeMap[label]
        return if (startTime != null) {
            val currentTime = timeProvider.getUptimeMillis()
            val timeElapsed = currentTime - startTime
            Timber.v(
                "Intermediate timer for '%s' at %s. Tracked time so far is %s", label,
                currentTime, timeElapsed
            )
            timeElapsed
        } else {
            // An unknown label yields 0, the same as zero elapsed time.
            0
        }
    }

    /**
     * Ends a time tracking section with the given [label].
     */
    fun trackEnd(label: String): Long {
        // Removing the entry means a second trackEnd for the same label returns 0.
        val startTime = startTimeMap.remove(label)
        return if (startTime != null) {
            val currentTime = timeProvider.getUptimeMillis()
            val timeElapsed = currentTime - startTime
            Timber.v(
                "End timer for '%s' at %s. Tracked time is %s", label, currentTime,
                timeElapsed
            )
            timeElapsed
        } else {
            0
        }
    }
}
