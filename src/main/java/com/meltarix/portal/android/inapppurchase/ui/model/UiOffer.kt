/*
 * Displayable offer; uiVariant defaults to productId, pricing and button may be null.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

data class UiOffer(
    val productId: String,
    val pricing: Pricing? = null,
    val uiVariant: String = productId,
    val button: UiButton?,
    val offerId: Long,
    val promoId: String?,
)
