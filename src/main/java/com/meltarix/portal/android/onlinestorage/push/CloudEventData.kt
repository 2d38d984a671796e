/*
 * Holds one parsed push event for Jackson: the event time, the online storage service id, a type
 * tag and a JSON payload that is left untyped for later conversion.
 */
package com.meltarix.portal.android.onlinestorage.push

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

data class CloudEventData(
    @param:JsonProperty("timestamp") val timestamp: Long,
    @param:JsonProperty("onlinestorageServiceId") val osServiceId: String,
    @param:JsonProperty("dataType") val dataType: String,
    @param:JsonProperty("data") val data: JsonNode
)
