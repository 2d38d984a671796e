package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One part of the create-share answer: the created share as entity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ResponseCreateShare(
    @JsonProperty("entity") val entity: ResponseShareDetail? = null,
    @JsonProperty("headers") val headers: ResponseHeaders? = null,
    @JsonProperty("reason") val reason: String? = null,
    @JsonProperty("statusCode") val statusCode: Int? = null
)
