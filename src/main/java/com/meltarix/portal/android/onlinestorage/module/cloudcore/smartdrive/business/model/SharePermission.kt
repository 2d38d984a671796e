package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Permission flags of a share.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SharePermission(
    @JsonProperty("readable") val readable: Boolean = false,
    @JsonProperty("writable") val writable: Boolean = false,
    @JsonProperty("deletable") val deletable: Boolean = false,
    @JsonProperty("notificationsEnabled") val notificationsEnabled: Boolean = false
) : Serializable
