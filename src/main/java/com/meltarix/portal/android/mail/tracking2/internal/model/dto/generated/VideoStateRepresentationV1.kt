/*
 * Holds the playback state that VideoInfoRepresentationV1 nests under its "videoState" key.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All fields are nullable with null defaults; properties maps names to boolean flags.
 */
data class VideoStateRepresentationV1(
    @get:JsonProperty("properties")
    val properties: Map<String, Boolean>? = null,
    @get:JsonProperty("phase")
    val phase: String? = null,
    @get:JsonProperty("currentTime")
    val currentTime: Float? = null,
    @get:JsonProperty("videoEventType")
    val videoEventType: String? = null,
)
