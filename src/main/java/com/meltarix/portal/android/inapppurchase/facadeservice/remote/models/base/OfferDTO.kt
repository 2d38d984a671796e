/*
 * Describes one offer read from JSON: a required sku, numeric offer id and tracking data, plus an
 * optional button and promo.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class OfferDTO @JsonCreator constructor(
        @JsonProperty("sku") val sku: String,
        @JsonProperty("offerId") val offerId: Long,
        @JsonProperty("button") val button: ButtonDTO?,
        @JsonProperty("tracking") val tracking: OfferTrackingDTO,
        @JsonProperty("promo") val promo: OfferPromoDTO?
)
