/*
 * Models a screen-view tracking event that pairs the shared EventData required by TrackingEvent
 * with optional screen-specific payloads.
 */
package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.ThirdPartyPartnerInfo

/**
 * Only eventData is required; every other property defaults to null or false, so callers pass just
 * the payloads that apply. Data-class equality compares all seven values.
 */
data class ScreenViewEvent(
    override val eventData: EventData,
    val isDummyScreen: Boolean = false,
    val eventType: EventType? = null,
    val cloudListInfo: CloudListInfo? = null,
    val premium: PremiumEvents? = null,
    val mailListInfo: MailListInfo? = null,
    val thirdPartyPartnerInfo: ThirdPartyPartnerInfo? = null
) : TrackingEvent
