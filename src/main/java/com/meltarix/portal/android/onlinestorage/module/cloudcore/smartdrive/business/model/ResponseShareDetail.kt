package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One share of the account (share list, create-share answer).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ResponseShareDetail {
    @JsonProperty("shareURI")
    var shareURI: String? = null

    @JsonProperty("resourceURI")
    var resourceURI: String? = null

    @JsonProperty("responseInfo")
    var responseInfo: ResponseInfo? = null

    @JsonProperty("permission")
    var permission: SharePermission? = null

    @JsonProperty("hasPin")
    var hasPin: Boolean? = null

    @JsonProperty("expirationMillis")
    var expirationMillis: Long? = null
}
