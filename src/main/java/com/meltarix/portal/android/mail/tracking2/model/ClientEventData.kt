/*
 * Gathers one client event's request, timestamp, software, brand, consent, identity and list
 * details for tracking; only the two mail fields are var, so they can be reassigned after
 * construction.
 */
package com.meltarix.portal.android.mail.tracking2.model

/**
 * Nullable fields without defaults, such as euConsentV2 and thirdPartyPartnerInfo, must still be
 * passed, possibly null; agofCategory falls back to "97", the four info fields after it to null.
 */
data class ClientEventData(

    val userHttpRequest: UserHttpRequest,

    val clientTimestamp: Long,

    val softwareName: String,

    val softwareVersion: String,

    val appEnvironment: String,

    val brand: Tracking2Brand,

    val euConsentV2: String?,

    val hashedAccountId: String?,

    val uaId: String,

    val clientInfo: ClientInfoData,

    val clientSideMasterData: ClientSideMasterData?,

    var mailMessagesInfoList: List<MailMessageInfo>,

    val cloudListInfo: CloudListInfo?,

    var mailListInfo: MailListInfo?,

    val agofCategory: String = "97",

    val alertInfo: AlertInfo? = null,

    val productSalesInfo: ProductSalesInfo? = null,

    val premiumEvents: PremiumEvents? = null,

    val smartInboxComponentInfo: SmartInboxComponentInfo? = null,

    val thirdPartyPartnerInfo: ThirdPartyPartnerInfo?

) : TrackingDataSource
