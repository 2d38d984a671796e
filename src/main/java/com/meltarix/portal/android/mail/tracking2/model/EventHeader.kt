package com.meltarix.portal.android.mail.tracking2.model

/**
 * The header of an event: its unique id.
 */
data class EventHeader(val eventId: String)
