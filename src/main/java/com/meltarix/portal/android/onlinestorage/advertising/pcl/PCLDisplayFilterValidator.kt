/*
 * Decides whether a PCL message may be shown at this validator's location by checking the filter's
 * location list and its display cap. Equality and hash code depend only on the location.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.validation.DisplayFilterValidator

class PCLDisplayFilterValidator(private val pclLocation: PclLocation) :
    DisplayFilterValidator<PCLDisplayFilter>(PCLDisplayFilter::class.java) {

    override suspend fun isValid(filter: PCLDisplayFilter, displayCount: Int, tag: String): Boolean {
        if (!isLocationMatching(filter)) {
            return false
        }
        val maxDisplayCount = filter.maxDisplayCount
        // A missing cap allows unlimited displays. With a cap of 3, counts 0 to 2 pass and 3
        // fails.
        return !(maxDisplayCount != null && displayCount >= maxDisplayCount)
    }

    private fun isLocationMatching(displayFilter: PCLDisplayFilter): Boolean {
        val location = displayFilter.location
        return if (location != null) {
            // The location is a comma-separated list, and entries are trimmed before matching, so
            // "a, b" matches a location named b. A null location matches only the resource list.
            location.split(",").map { it.trim() }.contains(pclLocation.locationName)
        } else {
            pclLocation === PclLocation.RESOURCE_LIST
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PCLDisplayFilterValidator
        return pclLocation == other.pclLocation
    }

    override fun hashCode(): Int = pclLocation.hashCode()
}
