package com.meltarix.portal.android.mail.tracking2.model

/**
 * The sales funnel an event belongs to.
 */
data class ProductSalesInfo(
    val funnelEntryPoint: String? = null,
    val partnerName: String? = null
) : AdditionalTracking2Info
