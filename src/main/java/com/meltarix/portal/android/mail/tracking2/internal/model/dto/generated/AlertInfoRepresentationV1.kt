package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class AlertInfoRepresentationV1(
    @get:JsonProperty("alertItemsCount")
    val alertItemsCount: Int? = null,
    @get:JsonProperty("alertsList")
    val alertsList: List<AlertItemRepresentationV1>? = null,
    @get:JsonProperty("alertsUnreadCount")
    val alertsUnreadCount: Int? = null
)
