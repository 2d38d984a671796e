package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ReachInfoRepresentationV1(
    @get:JsonProperty("agofCategory")
    val agofCategory: String? = null
)
