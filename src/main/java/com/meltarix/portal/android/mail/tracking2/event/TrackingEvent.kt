package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.EventData

/**
 * A Tracking 2 event: a screen view, an exposure, a user action or a technical event.
 */
sealed interface TrackingEvent {
    val eventData: EventData
}
