/*
 * Holds a size pair, a maximum and a current value, which Jackson reads from the "max" and
 * "current" JSON keys.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ContentSize @JsonCreator constructor(
    @param:JsonProperty("max") val max: Long,
    @param:JsonProperty("current") val current: Long
)
