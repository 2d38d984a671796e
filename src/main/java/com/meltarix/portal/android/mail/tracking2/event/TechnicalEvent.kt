/*
 * Models a technical tracking event that pairs the shared EventData with a required
 * UserInteractionInfo; neither property has a default.
 */
package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

data class TechnicalEvent(
    override val eventData: EventData,
    val userInteractionInfo: UserInteractionInfo
) : TrackingEvent
