package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.meltarix.android.pcl.model.PCLMessage

/**
 * The display filter of a PCL (the JSON object in its `displayFilter`): the locations it may be
 * shown at (a comma-separated list of [PclLocation.locationName]s; none means the resource list)
 * and how often it may be shown at most.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PCLDisplayFilter(
    val location: String? = null,
    val maxDisplayCount: Int? = null,
)

/**
 * The places of the app that show PCLs.
 */
enum class PclLocation(val locationName: String) {
    TIMELINE("timeline"),
    RESOURCE_LIST("resourceList"),
}

/**
 * Told by the PCL action executor when the user ran a PCL's action or closed it.
 */
interface PclActionCallback {
    fun onPclActionClicked(pclMessage: PCLMessage)

    fun onPclClosed(pclMessage: PCLMessage)
}
