package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class CloudListInfoRepresentationV1(
    @get:JsonProperty("cloudItemType")
    val cloudItemType: String? = null,
    @get:JsonProperty("cloudListLayout")
    val cloudListLayout: String? = null
)
