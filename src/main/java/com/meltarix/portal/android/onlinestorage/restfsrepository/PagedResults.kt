package com.meltarix.portal.android.onlinestorage.restfsrepository

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One page of a RestFS search: the number of all hits and the hits of the page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class PagedResults<T>(
    @JsonProperty("hitCount") val hitCount: Int = 0,
    @JsonProperty("results") val results: List<T> = emptyList()
)
