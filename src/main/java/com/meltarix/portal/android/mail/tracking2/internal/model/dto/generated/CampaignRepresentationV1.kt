/*
 * Carries campaign attribution details as a Jackson-serializable value whose fields are all
 * optional strings.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, so callers can pass by name only the attributes they have.
 */
data class CampaignRepresentationV1(
    @get:JsonProperty("family")
    val family: String? = null,

    @get:JsonProperty("name")
    val name: String? = null,

    @get:JsonProperty("medium")
    val medium: String? = null,

    @get:JsonProperty("origin")
    val origin: String? = null,

    @get:JsonProperty("content")
    val content: String? = null,

    @get:JsonProperty("keyword")
    val keyword: String? = null
)
