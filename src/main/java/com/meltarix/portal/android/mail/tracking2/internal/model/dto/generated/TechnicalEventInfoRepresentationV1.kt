/*
 * Records a technical event with its requestor, requested service, status code and error type,
 * each an optional string.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * statusCode is typed as a string, so non-numeric codes fit.
 */
data class TechnicalEventInfoRepresentationV1 (
    @get:JsonProperty("name")
    val name: kotlin.String? = null,

    @get:JsonProperty("requestor")
    val requestor: kotlin.String? = null,

    @get:JsonProperty("requestedService")
    val requestedService: kotlin.String? = null,

    @get:JsonProperty("statusCode")
    val statusCode: kotlin.String? = null,

    @get:JsonProperty("errorType")
    val errorType: kotlin.String? = null
)
