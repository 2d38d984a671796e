/*
 * Maps the JSON features object to boolean flags; details stays null when it is absent.
 */
package com.meltarix.portal.android.onlinestorage.application.account.consent

import com.fasterxml.jackson.annotation.JsonProperty

data class TracoResponse(
    @JsonProperty("features")
    val details: Map<String, Boolean>? = null
)
