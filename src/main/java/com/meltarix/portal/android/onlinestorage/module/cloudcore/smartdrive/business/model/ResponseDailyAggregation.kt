package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Hits per day of a photo timeline search, by aggregated property: for "createdate" a map from
 * "yyyy-MM-dd" to its count.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseDailyAggregation(
    @JsonProperty("namespacesToProperties")
    val namespacesToProperties: Map<String, Map<String, ResponseCount>> = emptyMap()
)
