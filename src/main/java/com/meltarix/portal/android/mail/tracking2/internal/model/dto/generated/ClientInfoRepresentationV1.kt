package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ClientInfoRepresentationV1(
    @get:JsonProperty("deviceInfo")
    val deviceInfo: DeviceInfoRepresentationV1? = null,
    @get:JsonProperty("connectionType")
    val connectionType: String? = null,
    @get:JsonProperty("clientFeatures")
    val clientFeatures: List<ClientFeatureRepresentationV1>? = null
)
