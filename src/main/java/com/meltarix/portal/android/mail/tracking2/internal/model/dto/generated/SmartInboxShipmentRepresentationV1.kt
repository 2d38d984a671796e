package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class SmartInboxShipmentRepresentationV1(
    @get:JsonProperty("id")
    val id: String? = null,
    @get:JsonProperty("trackingCarrier")
    val trackingCarrier: String? = null,
    @get:JsonProperty("trackingState")
    val trackingState: String? = null,
    @get:JsonProperty("trackingStateDetailed")
    val trackingStateDetailed: String? = null
)
