package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.android.billingclient.api.ProductDetails

/**
 * What the Play Store (or, for a free product, the host) tells about a product.
 *
 * @property productId the Play Store product id; empty for a free product
 * @property subscriptionPeriod ISO 8601 period of the recurring price, such as "P1M"
 * @property freeTrialPeriod ISO 8601 period of the free trial, empty without one
 */
data class PlayStoreDetail @JvmOverloads constructor(
    val title: String,
    val description: String,
    val productId: String = "",
    val price: String = "",
    val subscriptionPeriod: String = "",
    val freeTrialPeriod: String = "",
    val priceAmountMicros: Long = 0L
)

/**
 * Reads the base plan of a subscription (the offer without an offer id, else the first offer): a
 * phase priced at zero is the free trial, the last phase the recurring price.
 */
internal fun ProductDetails.toPlayStoreDetail(): PlayStoreDetail {
    val offer = subscriptionOfferDetails?.let { offers -> offers.firstOrNull { it.offerId == null } ?: offers.firstOrNull() }
    val phases = offer?.pricingPhases?.pricingPhaseList.orEmpty()
    val trial = phases.firstOrNull { it.priceAmountMicros == 0L }
    val recurring = phases.lastOrNull { it.priceAmountMicros > 0L }
    return PlayStoreDetail(
        title = name,
        description = description,
        productId = productId,
        price = recurring?.formattedPrice.orEmpty(),
        subscriptionPeriod = recurring?.billingPeriod.orEmpty(),
        freeTrialPeriod = trial?.billingPeriod.orEmpty(),
        priceAmountMicros = recurring?.priceAmountMicros ?: 0L
    )
}
