package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class LayoutInfoRepresentationV1(
    @get:JsonProperty("contentLayout")
    val contentLayout: String? = null,
    @get:JsonProperty("layoutItemCount")
    val layoutItemCount: Int? = null,
    @get:JsonProperty("layoutItemPosition")
    val layoutItemPosition: Int? = null
)
