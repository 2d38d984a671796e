package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class SmartInboxComponentRepresentationV1(
    @get:JsonProperty("orders")
    val orders: List<SmartInboxOrderRepresentationV1>? = null,
    @get:JsonProperty("type")
    val type: String? = null
)
