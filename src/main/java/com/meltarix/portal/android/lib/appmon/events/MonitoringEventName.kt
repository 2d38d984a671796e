package com.meltarix.portal.android.lib.appmon.events

/**
 * The name of a counted event.
 */
data class MonitoringEventName(val name: String)
