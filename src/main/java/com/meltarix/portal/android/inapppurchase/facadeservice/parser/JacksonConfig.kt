package com.meltarix.portal.android.inapppurchase.facadeservice.parser

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

/**
 * The Jackson setup the facade templates are read with.
 */
internal object JacksonConfig {

    /**
     * Fields the service adds later are ignored; missing required fields still fail.
     */
    fun createObjectMapper(): ObjectMapper = jacksonObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
}
