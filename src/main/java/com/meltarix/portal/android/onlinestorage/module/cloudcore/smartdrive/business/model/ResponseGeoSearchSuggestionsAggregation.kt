package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Locations matching a geo search text, with hit counts, per location level.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseGeoSearchSuggestionsAggregation(
    @JsonProperty("countryQuery") val countryQuery: List<OsmLocationAndCount> = emptyList(),
    @JsonProperty("stateQuery") val stateQuery: List<OsmLocationAndCount> = emptyList(),
    @JsonProperty("cityQuery") val cityQuery: List<OsmLocationAndCount> = emptyList(),
    @JsonProperty("streetQuery") val streetQuery: List<OsmLocationAndCount> = emptyList(),
    @JsonProperty("suburbQuery") val suburbQuery: List<OsmLocationAndCount> = emptyList()
)
