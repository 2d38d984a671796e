package com.meltarix.portal.android.lib.appmon.backend

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON body of a duration measurement.
 */
data class AppMonDurationsBody(
    @get:JsonProperty("bucketName") val bucketName: String,
    @get:JsonProperty("durations") val durations: Map<String, Long>,
    @get:JsonProperty("properties") val properties: Map<String, String>
)
