package com.meltarix.portal.android.lib.appmon.events

/**
 * An event for AppMon. [id] is given when the event is stored and ties it to its row.
 */
sealed class AppMonEvent {
    var id: String = ""

    /**
     * Counts how often something happened.
     */
    data class Monitoring(
        val event: MonitoringEventName,
        val extraProperties: Map<String, String> = emptyMap(),
        val increment: Int = 1
    ) : AppMonEvent()

    /**
     * Counts how often an error happened.
     */
    data class Error(
        val error: ErrorEventName,
        val extraProperties: Map<String, String> = emptyMap(),
        val increment: Int = 1
    ) : AppMonEvent()

    /**
     * Durations in milliseconds, by name.
     */
    data class Measurement(
        val durations: Map<String, Long>,
        val extraProperties: Map<String, String> = emptyMap()
    ) : AppMonEvent()
}
