/*
 * Describes one card read from JSON. The badge, icon and illustration are optional, while the
 * product and the list of offers shown on the card are required.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CardDTO @JsonCreator constructor(
        @JsonProperty("badge") val badge: TextDTO?,
        @JsonProperty("icon") val icon: String?,
        @JsonProperty("illustration") val illustration: String?,
        @JsonProperty("product") val product: ProductDTO,
        @JsonProperty("offers") val offers: List<OfferDTO>
)
