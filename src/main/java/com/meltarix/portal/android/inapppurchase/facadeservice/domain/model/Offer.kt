/*
 * Builds the domain Offer from an OfferDTO. It checks the offer ID first, then flattens the nested
 * tracking UI variant and the optional promo ID into plain fields.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.OfferDTO

/**
 * Defines an In-App Purchase offer.
 */
data class Offer internal constructor(
    val sku: String,
    val offerId: Long,
    val button: ButtonBase?,
    val uiVariant: String,
    val promoId: String?,
) {

    companion object {
        @Throws(IllegalArgumentException::class)
        internal fun init(source: OfferDTO): Offer {
            // A negative ID makes require throw IllegalArgumentException with "Invalid offer ID",
            // so no Offer is built. Zero passes.
            require(source.offerId >= 0) { "Invalid offer ID" }
            return Offer(
                sku = source.sku,
                offerId = source.offerId,
                button = ButtonBase.initOptional(source.button),
                uiVariant = source.tracking.uiVariant,
                promoId = source.promo?.id
            )
        }
    }
}
