/*
 * Pairs a required campaign name with a required variant, each read from the JSON key of the same
 * name.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentTrackingDTO(
        @JsonProperty("campaign") val campaign: String,
        @JsonProperty("variant") val variant: String
)
