package com.meltarix.portal.android.mail.tracking2.model

/**
 * The event data together with the client data it was recorded with.
 */
data class AppEventData(
    val clientEventData: ClientEventData,
    val eventData: EventData
)
