package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * One page of a paged search: its resources and the number of hits of the whole search.
 */
data class PagedResources(
    val hitCount: Int,
    val resources: List<Resource>,
)
