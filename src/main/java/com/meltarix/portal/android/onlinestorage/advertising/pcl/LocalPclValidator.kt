package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFiltersProvider

/**
 * Checks the PCLs the app made itself against every [PclFilter][com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFilter]
 * of the app; downloaded PCLs pass.
 */
class LocalPclValidator(private val filtersProvider: PclFiltersProvider) {

    suspend fun isValid(pclMessage: PCLMessage): Boolean {
        if (!pclMessage.isLocal) return true
        return filtersProvider.allFilters.all { it.isValid(pclMessage) }
    }
}
