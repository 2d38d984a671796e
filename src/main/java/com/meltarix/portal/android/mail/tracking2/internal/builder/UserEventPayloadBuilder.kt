/*
 * Builds the payload for a user event. It wraps the shared event-payload section with an event id
 * header, the required interaction info, an optional media code and optional debug info. The
 * content matches the expose builder, but the payload type differs.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.UserEventPayload
import com.meltarix.portal.android.mail.tracking2.model.DebugInfo
import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

internal class UserEventPayloadBuilder(
    private val eventId: String,
    private val screenViewId: String,
    private val userInteractionInfo: UserInteractionInfo,
    private val debugInfo: DebugInfo? = null,
    private val mediaCode: String? = null,
) : DefaultPayloadBuilder() {

    override fun build(): Payload {
        // This requires all five data sources to have been set. Otherwise it throws
        // IllegalStateException.
        check(isValid()) { "EventPayload validation failed" }

        return UserEventPayload(
            header = EventHeader(eventId),
            eventPayloadData = buildEventPayloadData(screenViewId),
            debugInfo = debugInfo,
            userInteractionInfo = userInteractionInfo,
            mediaCode = mediaCode,
        )
    }

    /**
     * Four fields decide equality: screenViewId, userInteractionInfo, debugInfo and mediaCode. The
     * generated eventId and the stored data sources are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserEventPayloadBuilder

        if (screenViewId != other.screenViewId) return false
        if (userInteractionInfo != other.userInteractionInfo) return false
        if (debugInfo != other.debugInfo) return false
        if (mediaCode != other.mediaCode) return false

        return true
    }

    /**
     * This is consistent with equals because it hashes the same four fields. Null debugInfo or
     * mediaCode values each contribute 0 before the next multiplication by 31.
     */
    override fun hashCode(): Int {
        var result = screenViewId.hashCode()
        result = 31 * result + userInteractionInfo.hashCode()
        result = 31 * result + (debugInfo?.hashCode() ?: 0)
        result = 31 * result + (mediaCode?.hashCode() ?: 0)
        return result
    }
}
