package com.meltarix.portal.android.onlinestorage.documentsprovider

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.internal.FileAnalytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

/**
 * Sends the pixel events of the documents provider, skipping an identical event sent within the debounce interval.
 *
 * @param currentTime used for debouncing. Helps us to skip event calls at the same time.
 * @param analytics is the entry point to send the actual pixel events
 */
class CloudDocumentsProviderTracker @JvmOverloads constructor(
        private val currentTime: CurrentTime = CurrentTime(),
        private val analytics: Analytics = FileAnalytics()) {
    private var previousPixelEvent: PixelEvent? = null
    /**
     * Starting at 0 lets the first event pass; it would pass anyway because no previous event
     * exists.
     */
    private var previousPixelEventTime: Long = 0L

    companion object {
        const val ERROR_TYPE_LABEL = "errtype"
        //If we send the same event at the same time, we should skip it, hence the debounce interval
        const val DEBOUNCE_TIMEOUT_MS = 400L
    }

    /**
     * This is the wrapper representation for the current pixel we want to send
     * @param trackerSection the section the event is logged for
     * @param label we can append additional data to that track
     */
    data class PixelEvent(val trackerSection: TrackerSection, val label: String?)

    /**
     * Used to send out an event.
     * @param trackerSection the section the event is logged for
     * @param label We might need to add extra data to the event
     */
    @JvmOverloads
    fun sendPixelIfPossible(trackerSection: TrackerSection, label: String? = null) {
        val currentPixelEvent = PixelEvent(trackerSection, label)
        /**
         * Strictly greater: with the last send at 1000 ms, the same event at 1400 ms is skipped
         * and at 1401 ms is sent.
         */
        val hasExceededDebounce = previousPixelEventTime + DEBOUNCE_TIMEOUT_MS < currentTime.millis
        /**
         * A different event is always sent and restarts the interval, so A, B, A within 400 ms
         * sends all three.
         */
        val isNewEvent = currentPixelEvent != previousPixelEvent
        if (hasExceededDebounce || isNewEvent) {
            val eventType = currentPixelEvent.trackerSection
            if (currentPixelEvent.label == null) {
                analytics.logEvent(eventType)
            } else {
                // The label is sent as a key-value pair, e.g. "errtype=filemode".
                analytics.logEvent(eventType, ERROR_TYPE_LABEL + "=" + currentPixelEvent.label)
            }
            // The clock is read again here, so the stored time can be slightly later than the one
            // used for the check.
            previousPixelEventTime = currentTime.millis
            previousPixelEvent = currentPixelEvent
        }
    }
}
