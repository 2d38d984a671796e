/*
 * Carries diagnostic metadata read from JSON: the brand, platform, template version, targeting,
 * campaign and language behind a response.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is non-nullable, and targetingId binds to Int, so a number beyond the Int range
 * fails to bind.
 */
data class DebugInfoDTO @JsonCreator constructor(
        @JsonProperty("brand") val brand: String,
        @JsonProperty("platform") val platform: String,
        @JsonProperty("templateVersion") val templateVersion: String,
        @JsonProperty("targetingId") val targetingId: Int,
        @JsonProperty("campaignId") val campaignId: Long,
        @JsonProperty("campaignUrl") val campaignUrl: String,
        @JsonProperty("language") val language: String
)
