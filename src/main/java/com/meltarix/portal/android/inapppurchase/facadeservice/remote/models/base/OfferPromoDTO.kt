package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The promotion of an offer; id is the Play Store offer id of the promotional price.
 */
data class OfferPromoDTO @JsonCreator constructor(
    @JsonProperty("id") val id: String?
)
