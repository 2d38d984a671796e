/*
 * Picks the payload builder that matches each tracking event subtype. It seeds the builder with a
 * fresh random event id, the caller's screen view id and the event's own fields. The returned
 * builder still needs its data sources set before build().
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadBuilderProvider
import com.meltarix.portal.android.mail.tracking2.event.ExposeEvent
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.TechnicalEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.event.UserEvent
import java.util.UUID

internal class DefaultPayloadBuilderProvider : PayloadBuilderProvider {
    /**
     * The when is an expression that returns the builder, so the compiler requires it to cover
     * every event type. Absent eventType or mediaCode values pass through as null. debugInfo is
     * never passed, so it keeps its null default.
     */
    override fun getBuilder(event: TrackingEvent, screenViewId: String): PayloadBuilder {
        return when (event) {
            is ScreenViewEvent -> ScreenEventPayloadBuilder(
                eventId = generateEventId(),
                screenViewId = screenViewId,
                eventType = event.eventType?.type,
            )
            is ExposeEvent -> ExposeEventPayloadBuilder(
                eventId = generateEventId(),
                screenViewId = screenViewId,
                userInteractionInfo = event.userInteractionInfo,
                mediaCode = event.mediaCode?.code,
            )
            is UserEvent -> UserEventPayloadBuilder(
                eventId = generateEventId(),
                screenViewId = screenViewId,
                userInteractionInfo = event.userInteractionInfo,
                mediaCode = event.mediaCode?.code,
            )
            is TechnicalEvent -> TechnicalEventPayloadBuilder(
                eventId = generateEventId(),
                screenViewId = screenViewId,
                userInteractionInfo = event.userInteractionInfo,
            )
        }
    }

    /**
     * Each call yields a new random UUID string, so each builder gets its own id. The builders'
     * equals ignores this id.
     */
    internal fun generateEventId(): String = UUID.randomUUID().toString()
}
