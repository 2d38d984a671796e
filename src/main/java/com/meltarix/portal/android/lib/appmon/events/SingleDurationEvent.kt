package com.meltarix.portal.android.lib.appmon.events

/**
 * One measured duration.
 *
 * @param value the duration in milliseconds
 */
data class SingleDurationEvent(val name: String, val value: Long)
