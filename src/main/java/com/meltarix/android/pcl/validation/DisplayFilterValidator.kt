package com.meltarix.android.pcl.validation

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

/**
 * Decides whether a PCL may be shown by its display filter, a JSON object that the app reads into
 * [T] (a message without one is read from `{}`).
 */
abstract class DisplayFilterValidator<T>(private val filterClass: Class<T>) {

    /**
     * @param filter the display filter of the message
     * @param displayCount how often the message was shown so far
     * @param tag the id of the message
     */
    abstract suspend fun isValid(filter: T, displayCount: Int, tag: String): Boolean

    /**
     * Reads [displayFilterJson] into [T] and asks [isValid]; a filter that can't be read fails.
     */
    suspend fun isValidJson(displayFilterJson: String?, displayCount: Int, tag: String): Boolean {
        val filter = try {
            objectMapper.readValue(displayFilterJson?.takeIf { it.isNotBlank() } ?: "{}", filterClass)
        } catch (e: Exception) {
            return false
        } ?: return false
        return isValid(filter, displayCount, tag)
    }

    private companion object {
        val objectMapper: ObjectMapper = jacksonObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }
}
