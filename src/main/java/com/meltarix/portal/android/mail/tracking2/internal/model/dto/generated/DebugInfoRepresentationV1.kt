package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class DebugInfoRepresentationV1(
    @get:JsonProperty("debugData")
    val debugData: String
)
