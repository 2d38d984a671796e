package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The address the server resolved for a photo's location ("ui:geo" of a resource).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UiGeo(
    @JsonProperty("country") val country: String? = null,
    @JsonProperty("state") val state: String? = null,
    @JsonProperty("city") val city: String? = null,
    @JsonProperty("suburb") val suburb: String? = null,
    @JsonProperty("street") val street: String? = null
)
