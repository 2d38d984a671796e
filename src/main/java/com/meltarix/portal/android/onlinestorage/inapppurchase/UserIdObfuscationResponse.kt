package com.meltarix.portal.android.onlinestorage.inapppurchase

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The answer of the user-id obfuscation service.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserIdObfuscationResponse @JsonCreator constructor(
    @JsonProperty("obfuscatedUserId") val obfuscatedUserId: String?
)
