package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Headers of one part of a multi-status answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseHeaders(
    @JsonProperty("location")
    @JvmField
    var location: String? = null
) {
    fun getLocation(): String? = location
}
