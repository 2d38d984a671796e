package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Product info that will be shown to the user.
 *
 * @property headline the headline of the product.
 * @property subline the text below the headline of the product.
 * @property bullets list of text blocks which are shown in in-app an purchase screen.
 * @property legalText legal information for backend.
 * @property infoText information about product which can be later displayed in in-app purchase screen.
 */
data class ProductDTO @JsonCreator constructor(
    @JsonProperty("headline") val headline: String?,
    @JsonProperty("subline") val subline: String?,
    @JsonProperty("bullets") val bullets: List<TextDTO>?,
    @JsonProperty("legalText") val legalText: String?,
    @JsonProperty("infoText") val infoText: String? = null
)
