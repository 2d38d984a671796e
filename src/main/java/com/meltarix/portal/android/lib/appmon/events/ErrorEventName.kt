package com.meltarix.portal.android.lib.appmon.events

/**
 * The name of a counted error.
 */
data class ErrorEventName(val name: String)
