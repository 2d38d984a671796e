package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Share block of a resource.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseShare(
    @JsonProperty("share")
    val share: List<Share> = emptyList()
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Share(
        @JsonProperty("resourcePermission")
        val resourcePermission: ResourcePermission? = null,
        @JsonProperty("hasPin")
        val hasPin: Boolean? = null,
        @JsonProperty("expirationMillis")
        val expirationMillis: Long? = null
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ResourcePermission(
        @JsonProperty("readable")
        val readable: Boolean? = null,
        @JsonProperty("writable")
        val writable: Boolean? = null,
        @JsonProperty("deletable")
        val deletable: Boolean? = null,
        @JsonProperty("notificationsEnabled")
        val notificationsEnabled: Boolean? = null
    )
}
