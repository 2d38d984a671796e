package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Holds tracking info for picking A/B test data inside the app.
 *
 * @property uiVariant version of a A/B test design,for example: red, green.
 */
data class OfferTrackingDTO @JsonCreator constructor(@JsonProperty("uivariant") val uiVariant: String)
