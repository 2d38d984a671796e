/*
 * Holds the data describing a video for Jackson to serialize, with its playback state nested as a
 * VideoStateRepresentationV1 under the "videoState" key. Each getter carries its JSON name
 * explicitly.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property defaults to null, so callers can set only the fields they know. As a data class
 * it also gives value equality and copy() for building variants.
 */
data class VideoInfoRepresentationV1(
    @get:JsonProperty("articleId")
    val articleId: String? = null,
    @get:JsonProperty("teaserHeadline")
    val teaserHeadline: String? = null,
    @get:JsonProperty("contentCategory")
    val contentCategory: String? = null,
    @get:JsonProperty("position")
    val position: String? = null,
    @get:JsonProperty("variant")
    val variant: String? = null,
    @get:JsonProperty("provider")
    val provider: String? = null,
    @get:JsonProperty("videoState")
    val videoState: VideoStateRepresentationV1? = null,
    @get:JsonProperty("duration")
    val duration: Float? = null,
    @get:JsonProperty("contentType")
    val contentType: String? = null,
    @get:JsonProperty("videoPlayer")
    val videoPlayer: String? = null,
)
