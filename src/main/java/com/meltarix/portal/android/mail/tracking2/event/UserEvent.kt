/*
 * Models a user-action tracking event: the shared EventData and a required UserInteractionInfo,
 * plus optional message, list, alert, sales, media, premium, smart-inbox and cloud details.
 */
package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.AlertInfo
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo
import com.meltarix.portal.android.mail.tracking2.model.MediaCode
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.ProductSalesInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxComponentInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

/**
 * The first two properties must always be supplied. The message list defaults to an empty list
 * rather than null, so consumers can iterate it without a null check. The other seven payloads
 * default to null when absent.
 */
data class UserEvent(
    override val eventData: EventData,
    val userInteractionInfo: UserInteractionInfo,
    val mailMessagesInfoList: List<MailMessageInfo> = emptyList(),
    val mailListInfo: MailListInfo? = null,
    val alertInfo: AlertInfo? = null,
    val productSalesInfo: ProductSalesInfo? = null,
    val mediaCode: MediaCode? = null,
    val premiumEvents: PremiumEvents? = null,
    val smartInboxComponentInfo: SmartInboxComponentInfo? = null,
    val cloudListInfo: CloudListInfo? = null
) : TrackingEvent
