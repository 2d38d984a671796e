package com.meltarix.portal.android.lib.appmon.persistence

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import kotlin.jvm.JvmStatic

/**
 * Room type converters that store string-keyed maps as JSON text. Two converters parse JSON text
 * back into maps, one with String values and one with Long values, and two serialise such maps.
 * All four use the same ObjectMapper.
 */
@Keep
object MapTypeConverter {

    /**
     * Jackson with the Kotlin module. One instance is shared by all four converters and is safe
     * for concurrent use once configured.
     */
    private val objectMapper = ObjectMapper().registerKotlinModule()

    @JvmStatic
    @Throws(
        JsonProcessingException::class
    )
    @TypeConverter
    fun stringToStringStringMap(value: String): Map<String, String> {
        // The anonymous TypeReference keeps the generic type, so {"screen":"home"} becomes a Map
        // with screen=home. Malformed text throws JsonProcessingException.
        return objectMapper.readValue(value, object : TypeReference<Map<String, String>>() {})
    }

    @JvmStatic
    @Throws(
        JsonProcessingException::class
    )
    @TypeConverter
    fun stringToStringLongMap(value: String): Map<String, Long> {
        // JSON numbers become Long values; for example, {"load":1500} gives load=1500L.
        return objectMapper.readValue(value, object : TypeReference<Map<String, Long>>() {})
    }

    @JvmStatic
    @TypeConverter
    fun stringStringMapToString(map: Map<String, String>?): String {
        // A non-null map is written as a JSON object, with entries in the map's iteration order.
        return if (map == null) "" else objectMapper.writeValueAsString(map)
    }

    @JvmStatic
    @TypeConverter
    fun stringLongMapToString(map: Map<String, Long>?): String {
        // The same writing rule as for String maps applies here, with values written as JSON
        // numbers.
        return if (map == null) "" else objectMapper.writeValueAsString(map)
    }
}
