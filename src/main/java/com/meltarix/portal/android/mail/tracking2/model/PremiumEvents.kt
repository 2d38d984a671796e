package com.meltarix.portal.android.mail.tracking2.model

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

/**
 * Additional event data for premium-related events.
 *
 * @param contentVariant Variant of promoted content.
 * @param funnelId Id of funnel.
 * @param funnelEntryPoint Entry point of the funnel.
 * @param mediaCode media code for campaign tracking.
 * @param contentLayout Layout of the promoted content.
 * @param subContentCount The total of promoted content.
 * @param subContentIndex The index of the current promoted content.
 * @param productName Product name of the premium product.
 * @param offerId Id of the offer.
 * @param sku Sku of the premium product.
 */
@ExcludeFromJacocoGeneratedReport
data class PremiumEvents(
    val contentVariant: String? = null,
    val funnelId: String? = null,
    val funnelEntryPoint: String? = null,
    val mediaCode: String? = null,
    val contentLayout: String? = null,
    val subContentCount: String? = null,
    val subContentIndex: String? = null,
    val productName: String? = null,
    val offerId: String? = null,
    val sku: String? = null,
) : AdditionalTracking2Info
