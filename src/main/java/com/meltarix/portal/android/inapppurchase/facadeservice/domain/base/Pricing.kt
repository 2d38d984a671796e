/*
 * Pairs each offer with a display Pricing taken from whichever product source was fetched: Cocos
 * entries are matched by Play Store product ID and Play Store details by product ID. Offers with
 * no matching product, or with no matching subscription offer and pricing phase, are dropped, so
 * the result can be shorter than the input list.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.base

import com.android.billingclient.api.ProductDetails
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Offer
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.Products
import com.meltarix.portal.android.inapppurchase.helper.PeriodHelper
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing

import timber.log.Timber

fun List<Offer>.mapOffersToPricing(products: Products): List<Pair<Offer, Pricing>> {
    return mapNotNull { offer ->
        val pricing: Pricing? =
            when (products) {
                is Products.Cocos -> products.details.find {
                    it.playStoreProductId == offer.sku
                }?.let { product ->
                    product.toPricing()
                }

                is Products.PlayStore -> products.details.find {
                    it.productId == offer.sku
                }?.let { productDetails ->
                    productDetails.toPricing(offer.promoId)
                }
            }

        pricing?.let { offer to it }
    }
}

/**
 * Picks the subscription offer whose offerId equals promoId, so a null promoId matches only an
 * offer with a null offerId, then reads that offer's first pricing phase.
 */
private fun ProductDetails.toPricing(promoId: String?): Pricing? =
    subscriptionOfferDetails
        ?.find { it.offerId == promoId }
        ?.pricingPhases
        ?.pricingPhaseList
        ?.firstOrNull()
        ?.let { pricingPhase: ProductDetails.PricingPhase ->
            // A free trial phase is priced at zero; its billing period is the trial length
            val freeTrialPeriod = if (pricingPhase.priceAmountMicros == 0L) pricingPhase.billingPeriod else ""

            Pricing(
                price = pricingPhase.formattedPrice,
                pricingPeriod = PeriodHelper.toPricingPeriod(pricingPhase.billingPeriod),
                trialPeriodDays = PeriodHelper.toDays(freeTrialPeriod),
            )
        } ?: run {
            // Logs the product and promo ID and returns null, which makes mapOffersToPricing skip
            // this offer.
            Timber.e("Could not find pricing phase for product $productId with promoId: $promoId")
            null
        }

/**
 * Cocos entities carry price and period fields directly, so no offer lookup is needed and a
 * Pricing is always produced.
 */
private fun ProductEntity.toPricing(): Pricing =
    Pricing(
        price = price,
        pricingPeriod = PeriodHelper.toPricingPeriod(subscriptionPeriod),
        trialPeriodDays = PeriodHelper.toDays(freeTrialPeriod),
    )
