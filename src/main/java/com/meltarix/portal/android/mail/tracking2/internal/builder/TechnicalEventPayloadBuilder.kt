/*
 * Builds the payload for a technical event. It wraps the shared event-payload section with an
 * event id header, the required interaction info and optional debug info. Its constructor lists
 * userInteractionInfo before debugInfo, which differs from the expose builder, so positional calls
 * must follow this order. The provider uses named arguments.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.TechnicalEventPayload
import com.meltarix.portal.android.mail.tracking2.model.DebugInfo
import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

internal class TechnicalEventPayloadBuilder(
    private val eventId: String,
    private val screenViewId: String,
    private val userInteractionInfo: UserInteractionInfo,
    private val debugInfo: DebugInfo? = null,
) : DefaultPayloadBuilder() {

    override fun build(): Payload {
        // Any data source that is missing makes this throw IllegalStateException before any
        // payload is created.
        check(isValid()) { "EventPayload validation failed" }

        return TechnicalEventPayload(
            header = EventHeader(eventId),
            eventPayloadData = buildEventPayloadData(screenViewId),
            userInteractionInfo = userInteractionInfo,
            debugInfo = debugInfo,
        )
    }

    /**
     * Equality covers screenViewId, userInteractionInfo and debugInfo but not eventId. The data
     * sources stored by set() are also not part of equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TechnicalEventPayloadBuilder

        if (screenViewId != other.screenViewId) return false
        if (userInteractionInfo != other.userInteractionInfo) return false
        if (debugInfo != other.debugInfo) return false

        return true
    }

    /**
     * This hashes the fields that equals compares, in the same order. A null debugInfo adds 0 at
     * the last step.
     */
    override fun hashCode(): Int {
        var result = screenViewId.hashCode()
        result = 31 * result + userInteractionInfo.hashCode()
        result = 31 * result + (debugInfo?.hashCode() ?: 0)
        return result
    }
}
