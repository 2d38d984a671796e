/*
 * Groups the in-app purchase and auto-upload activation PCL filters so callers can take them as
 * one set.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl.filter

import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.IapPclFilter
import com.meltarix.portal.android.onlinestorage.mediabackup.pcl.AutoUploadActivationPclFilter

class PclFiltersProvider(
    private val iapPclFilter: IapPclFilter,
    private val autoUploadActivationPclFilter: AutoUploadActivationPclFilter
) {
    /**
     * Builds a new set from the two injected filters on every read.
     */
    val allFilters: Set<PclFilter>
        get() = setOf(iapPclFilter, autoUploadActivationPclFilter)
}
