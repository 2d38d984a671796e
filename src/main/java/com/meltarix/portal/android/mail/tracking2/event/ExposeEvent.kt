/*
 * Describes one tracking event. It carries the shared EventData plus optional detail blocks for
 * mail messages, mail list, alerts, product sales, media code, premium, smart inbox and cloud
 * list. Only eventData and userInteractionInfo have to be supplied; every other field defaults to
 * an empty list or null.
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
 * As a data class, equals and hashCode cover all ten properties, and copy can change one block
 * while keeping the rest.
 */
data class ExposeEvent(
    override val eventData: EventData,
    val mailMessagesInfoList: List<MailMessageInfo> = emptyList(),
    val mailListInfo: MailListInfo? = null,
    val alertInfo: AlertInfo? = null,
    val productSalesInfo: ProductSalesInfo? = null,
    val mediaCode: MediaCode? = null,
    val userInteractionInfo: UserInteractionInfo,
    val premiumEvents: PremiumEvents? = null,
    val smartInboxComponentInfo: SmartInboxComponentInfo? = null,
    val cloudListInfo: CloudListInfo? = null
) : TrackingEvent
