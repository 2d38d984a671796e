package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Address parts of an OpenStreetMap location.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class OsmAddress(
    @JsonProperty("street") val street: String? = null,
    @JsonProperty("suburb") val suburb: String? = null,
    @JsonProperty("city") val city: String? = null,
    @JsonProperty("state") val state: String? = null,
    @JsonProperty("country") val country: String? = null
) : Parcelable
