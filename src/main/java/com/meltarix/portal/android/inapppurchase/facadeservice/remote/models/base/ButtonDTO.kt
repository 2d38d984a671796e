/*
 * Holds the text of an offer's button, read from JSON; headline and description default to null,
 * so Kotlin callers may pass only the text.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ButtonDTO @JsonCreator constructor(
        @JsonProperty("text") val text: String?,
        @JsonProperty("headline") val headline: String? = null,
        @JsonProperty("description") val description: String? = null
)
