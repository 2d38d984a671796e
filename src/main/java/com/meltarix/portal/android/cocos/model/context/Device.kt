package com.meltarix.portal.android.cocos.model.context

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @param type the device class, e.g. "phone"
 * @param osVersion the Android API level
 */
data class Device(
    @get:JsonProperty("type") val type: String,
    @get:JsonProperty("osVersion") val osVersion: Int,
    @get:JsonProperty("manufacturer") val manufacturer: String,
    @get:JsonProperty("model") val model: String,
    @get:JsonProperty("properties") val properties: Map<String, Any>,
)
