package com.meltarix.portal.android.mail.tracking2.model

/**
 * The interaction type of an event, e.g. "tap" or "load".
 */
data class EventType(val type: String) : AdditionalTracking2Info
