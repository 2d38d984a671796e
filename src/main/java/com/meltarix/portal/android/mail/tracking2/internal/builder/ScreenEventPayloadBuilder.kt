/*
 * Builds the payload for a screen view event. It wraps the shared event-payload section with an
 * event id header, an optional event type string and optional debug info.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.ScreenViewEventPayload
import com.meltarix.portal.android.mail.tracking2.model.DebugInfo
import com.meltarix.portal.android.mail.tracking2.model.EventHeader

internal class ScreenEventPayloadBuilder(
    private val eventId: String,
    private val screenViewId: String,
    private val debugInfo: DebugInfo? = null,
    private val eventType: String? = null,
) : DefaultPayloadBuilder() {

    override fun build(): Payload {
        // This fails with IllegalStateException unless all five data sources were set through
        // set().
        check(isValid()) { "EventPayload validation failed" }

        return ScreenViewEventPayload(
            header = EventHeader(eventId),
            eventPayloadData = buildEventPayloadData(screenViewId),
            debugInfo = debugInfo,
            eventType = eventType,
        )
    }

    /**
     * Only screenViewId, debugInfo and eventType decide equality. The eventId is ignored, so
     * builders that differ only in their generated id are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScreenEventPayloadBuilder

        if (screenViewId != other.screenViewId) return false
        if (debugInfo != other.debugInfo) return false
        if (eventType != other.eventType) return false

        return true
    }

    /**
     * This combines the same three fields that equals uses, with a multiplier of 31. A null
     * debugInfo or eventType adds 0.
     */
    override fun hashCode(): Int {
        var result = screenViewId.hashCode()
        result = 31 * result + (debugInfo?.hashCode() ?: 0)
        result = 31 * result + (eventType?.hashCode() ?: 0)
        return result
    }
}
