package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class LegacyUserIdRepresentationV1(
    @get:JsonProperty("hashedAccountId")
    val hashedAccountId: String? = null
)
