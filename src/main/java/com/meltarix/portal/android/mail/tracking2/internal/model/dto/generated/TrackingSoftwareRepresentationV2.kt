package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class TrackingSoftwareRepresentationV2(
    @get:JsonProperty("name")
    val name: String,
    @get:JsonProperty("version")
    val version: String
)
