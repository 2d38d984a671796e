package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Hits per day of a photo timeline search, by aggregated property: for "createdate" a map from
 * "yyyy-MM-dd" to its count.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ResponseDailyAggregation {

    val namespacesToProperties: MutableMap<String, Map<String, ResponseCount>> = LinkedHashMap()

    @JsonAnySetter
    fun put(property: String, buckets: Map<String, ResponseCount>) {
        namespacesToProperties[property] = buckets
    }
}
