/*
 * Decides whether a throwable should go to Sentry: each fingerprint is sent once per calendar day,
 * and later repeats are only counted. captureEvent fingerprints the throwable with its description
 * and reads the stored count and last-seen date. It then writes back either a count of 1 or the
 * old count plus one, stamped with today's date.
 */
package com.meltarix.portal.android.lib.sentrythrottling

import com.meltarix.portal.android.lib.util.TimeProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SentryThrottling(
    private val sentryEventStore: SentryEventStore,
    private val currentTime: TimeProvider,
    private val stacktraceFingerprint: StacktraceFingerprint
) {

    /**
     * The format uses the default time zone, so a new day starts at local midnight.
     */
    private val simpleDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    /**
     *   Throttles Sentry events.
     */
    fun captureEvent(throwable: Throwable, description: String): CaptureResult {
        val eventFingerprint = stacktraceFingerprint.calculateFingerprint(throwable, description)
        val eventCount = getEventCount(eventFingerprint)
        // For example, an entry from today with count 4 is not sent and becomes 5. An entry from
        // an earlier day, or no entry, is sent and reset to 1, and the result reports the old
        // count (0 if there was none).
        val shouldSendEvent = shouldSendEvent(eventFingerprint)

        if (shouldSendEvent) {
            sentryEventStore.setExceptionEvent(
                fingerprint = eventFingerprint,
                exceptionEvent = ExceptionCountAndDate(count = 1L, lastSeenDate = getCurrentDate())
            )
        } else {
            sentryEventStore.setExceptionEvent(
                fingerprint = eventFingerprint,
                exceptionEvent = ExceptionCountAndDate(
                    count = eventCount + 1L, lastSeenDate = getCurrentDate()
                )
            )
        }

        return CaptureResult(eventCount, shouldSendEvent)
    }

    private fun getEventCount(eventFingerprint: String): Long {
        val exceptionEvent = sentryEventStore.getExceptionEvent(eventFingerprint)
        return exceptionEvent?.count ?: 0L
    }

    private fun shouldSendEvent(eventFingerprint: String): Boolean {
        val exceptionEvent = sentryEventStore.getExceptionEvent(eventFingerprint)
        return exceptionEvent?.lastSeenDate != getCurrentDate()
    }

    private fun getCurrentDate(): String {
        return simpleDateFormat
            .format(Date(currentTime.currentTimeMillis))
            .toString()
    }
}
