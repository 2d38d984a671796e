package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class MobileDeviceInfoRepresentationV1(
    @get:JsonProperty("deviceCode")
    val deviceCode: String? = null,
    @get:JsonProperty("deviceModel")
    val deviceModel: String? = null,
    @get:JsonProperty("osApiLevel")
    val osApiLevel: String? = null,
    @get:JsonProperty("appClientOs")
    val appClientOs: String? = null,
    @get:JsonProperty("maId")
    val maId: String? = null
)
