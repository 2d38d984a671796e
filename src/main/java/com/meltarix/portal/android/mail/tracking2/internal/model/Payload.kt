package com.meltarix.portal.android.mail.tracking2.internal.model

import com.meltarix.portal.android.mail.tracking2.model.DebugInfo
import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

/**
 * The complete data of one event, ready to be stored and sent. [type] is the event's object type
 * in the Tracking 2 schema.
 */
sealed class Payload {
    abstract val header: EventHeader
    abstract val eventPayloadData: EventPayloadData
    abstract val type: String
}

data class ScreenViewEventPayload(
    override val header: EventHeader,
    override val eventPayloadData: EventPayloadData,
    val debugInfo: DebugInfo?,
    val eventType: String?,
) : Payload() {
    override val type: String get() = "AppScreenViewEvent"

    /**
     * The screen is named by the content name of its event.
     */
    val screenName: String get() = eventPayloadData.appEventData.eventData.contentName
}

data class ExposeEventPayload(
    override val header: EventHeader,
    override val eventPayloadData: EventPayloadData,
    val debugInfo: DebugInfo?,
    val userInteractionInfo: UserInteractionInfo,
    val mediaCode: String?,
) : Payload() {
    override val type: String get() = "AppExposeEvent"
}

data class UserEventPayload(
    override val header: EventHeader,
    override val eventPayloadData: EventPayloadData,
    val debugInfo: DebugInfo?,
    val userInteractionInfo: UserInteractionInfo,
    val mediaCode: String?,
) : Payload() {
    override val type: String get() = "AppUserEvent"
}

data class TechnicalEventPayload(
    override val header: EventHeader,
    override val eventPayloadData: EventPayloadData,
    val userInteractionInfo: UserInteractionInfo,
    val debugInfo: DebugInfo?,
) : Payload() {
    override val type: String get() = "AppTechnicalEvent"
}
