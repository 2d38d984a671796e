package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A text block of the facade content, such as a badge or a bullet.
 */
data class TextDTO @JsonCreator constructor(
    @JsonProperty("text") val text: String
)
