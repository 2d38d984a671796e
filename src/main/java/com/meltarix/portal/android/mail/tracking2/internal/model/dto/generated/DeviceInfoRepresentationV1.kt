package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class DeviceInfoRepresentationV1(
    @get:JsonProperty("screenHeight")
    val screenHeight: Int? = null,
    @get:JsonProperty("screenPPI")
    val screenPPI: Int? = null,
    @get:JsonProperty("screenWidth")
    val screenWidth: Int? = null,
    @get:JsonProperty("clientOperatingSystem")
    val clientOperatingSystem: String? = null,
    @get:JsonProperty("deviceLanguage")
    val deviceLanguage: String? = null,
    @get:JsonProperty("screenOrientation")
    val screenOrientation: String? = null
)
