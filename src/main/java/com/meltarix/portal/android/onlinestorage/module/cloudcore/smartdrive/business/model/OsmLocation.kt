/*
 * Carries a location's id, name and optional address, bound by Jackson to JSON fields of the same
 * names.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

data class OsmLocation(
    @JsonProperty("id") val id: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("address") val address: OsmAddress? = null
)
