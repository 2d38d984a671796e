package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Number of hits of one aggregation bucket.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseCount(
    @JsonProperty("count") val count: Int = 0
)
