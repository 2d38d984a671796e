package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class AppScreenViewEventRepresentationV1(
    @get:JsonProperty("objectType")
    val objectType: String,
    @get:JsonProperty("eventDetails")
    val eventDetails: AppEventDataRepresentationV1,
    @get:JsonProperty("screenName")
    val screenName: String? = null,
    @get:JsonProperty("eventHeader")
    val eventHeader: EventHeaderRepresentationV2,
    @get:JsonProperty("debugInfo")
    val debugInfo: DebugInfoRepresentationV1? = null
)
