/*
 * Builds a Card from a CardDTO, converting its badge, product and each offer through their own
 * init functions and replacing a missing icon or illustration with empty text.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.CardDTO

data class Card private constructor(
    val badge: Badge?,
    val icon: String,
    val illustration: String,
    val product: Product,
    val offers: List<Offer>
) {
    companion object {
        internal fun init(source: CardDTO): Card {
            // Throws IllegalArgumentException before any conversion when the DTO has no offers.
            require(source.offers.isNotEmpty()) { "Card offers can't be empty" }
            return with(source) {
                Card(
                    Badge.initOptional(badge),
                    icon.orEmpty(),
                    illustration.orEmpty(),
                    Product.init(product),
                    offers.map(Offer.Companion::init)
                )
            }
        }
    }
}
