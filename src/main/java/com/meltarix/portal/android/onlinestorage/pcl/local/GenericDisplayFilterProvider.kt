/*
 * Wraps a PCLDisplayFilter so the local PCL library can fetch it as JSON. Each
 * getDisplayFilterJson call serializes the same filter again with one SafeObjectMapper, and
 * serialization errors propagate as JsonProcessingException.
 */
package com.meltarix.portal.android.onlinestorage.pcl.local

import com.fasterxml.jackson.core.JsonProcessingException
import com.meltarix.android.pcl.local.LocalPclDisplayFilterProvider
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.pcl.PCLDisplayFilter

class GenericDisplayFilterProvider(private val displayFilter: PCLDisplayFilter) : LocalPclDisplayFilterProvider {

    private val objectMapper: SafeObjectMapper = SafeObjectMapper()

    @Throws(JsonProcessingException::class)
    override fun getDisplayFilterJson(): String {
        return objectMapper.writeValueAsString(displayFilter)
    }

}
