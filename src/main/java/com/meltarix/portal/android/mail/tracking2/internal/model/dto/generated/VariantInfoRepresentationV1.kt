package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class VariantInfoRepresentationV1(
    @get:JsonProperty("contentVariant")
    val contentVariant: String? = null
)
