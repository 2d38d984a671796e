/*
 * Adapts one PCLDisplayFilter to the LocalPclDisplayFilterProvider interface by serializing it to
 * JSON with a Jackson mapper that has the Kotlin module registered.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl.local

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.android.pcl.local.LocalPclDisplayFilterProvider
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilter

class GenericDisplayFilterProvider(private val displayFilter: PCLDisplayFilter) : LocalPclDisplayFilterProvider {
    private val objectMapper: ObjectMapper = SafeObjectMapper().registerKotlinModule()
    /**
     * Serializes the filter again on every call; LocalPclEnqueuer creates one instance per
     * message.
     */
    override fun getDisplayFilterJson(): String = objectMapper.writeValueAsString(displayFilter)
}
