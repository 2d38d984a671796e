package com.meltarix.portal.android.inapppurchase.ui.common

import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod

/**
 * The offer whose purchase button was tapped.
 */
data class OnPurchaseClickedData(
    val productId: String,
    val uiVariant: String,
    val offerId: Long,
    val pricingPeriod: PricingPeriod,
    val promoId: String?,
)
