package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

/**
 * Where a photo was taken: its coordinates and the name of the place (empty when unknown).
 */
data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val locationName: String,
)
