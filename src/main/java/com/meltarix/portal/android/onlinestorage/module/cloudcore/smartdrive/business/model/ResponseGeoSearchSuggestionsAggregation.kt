package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Locations matching a geo search text, with hit counts, per location level.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseGeoSearchSuggestionsAggregation(
    @JsonProperty("country") val countryQuery: List<OsmLocationAndCount> = emptyList(),
    @JsonProperty("state") val stateQuery: List<OsmLocationAndCount> = emptyList(),
    @JsonProperty("city") val cityQuery: List<OsmLocationAndCount> = emptyList(),
    @JsonProperty("street") val streetQuery: List<OsmLocationAndCount> = emptyList(),
    @JsonProperty("suburb") val suburbQuery: List<OsmLocationAndCount> = emptyList()
)
