package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent

/**
 * Hands out the payload builder fitting an event.
 */
interface PayloadBuilderProvider {
    fun getBuilder(event: TrackingEvent, screenViewId: String): PayloadBuilder
}
