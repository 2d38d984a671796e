package com.meltarix.portal.android.onlinestorage.search.timeline

/**
 * The timeline's last sync with the server: the time of the sync point, the eTag of the newest
 * item seen and the number of items the server reported.
 */
data class TimelineSyncData(
    val syncPoint: Long,
    val eTag: String?,
    val hitCount: Int,
)
