package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class SmartInboxOrderRepresentationV1(
    @get:JsonProperty("shipments")
    val shipments: List<SmartInboxShipmentRepresentationV1>? = null,
    @get:JsonProperty("position")
    val position: Int? = null,
    @get:JsonProperty("unreadCount")
    val unreadCount: Int? = null,
    @get:JsonProperty("id")
    val id: String? = null
)
