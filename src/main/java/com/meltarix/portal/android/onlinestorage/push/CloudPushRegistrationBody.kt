package com.meltarix.portal.android.onlinestorage.push

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The request body that registers an account's push receiver at the cloud push server.
 */
data class CloudPushRegistrationBody(
    @get:JsonProperty("pushUrn") val pushUrn: String,
    @get:JsonProperty("accountUuid") val accountUuid: String,
    @get:JsonProperty("osServiceId") val osServiceId: String?,
    /** "ALL_IN_ONE" or "STANDALONE". */
    @get:JsonProperty("applicationType") val applicationType: String
)
