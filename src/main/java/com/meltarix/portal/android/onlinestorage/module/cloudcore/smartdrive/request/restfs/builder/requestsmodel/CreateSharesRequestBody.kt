package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission

/**
 * One share to create: for a guest (by e-mail, "!ano" for an anonymous link), with a name,
 * permissions, an optional pin and an expiry.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CreateSharesRequestBody(
    @JsonProperty("guestEmail") val guestEmail: String,
    @JsonProperty("name") val name: String?,
    @JsonProperty("permission") val permission: SharePermission,
    @JsonProperty("pin") val pin: String?,
    @JsonProperty("notifyGuest") val notifyGuest: Boolean?,
    @JsonProperty("expirationMillis") val expirationMillis: Long?
)
