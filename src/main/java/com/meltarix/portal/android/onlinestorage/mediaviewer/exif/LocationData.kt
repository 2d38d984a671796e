/*
 * Pairs a latitude and longitude with a place name, which may be empty.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.exif

data class LocationData(
        val lattitude: Double,
        val longitude: Double,
        val locationName: String
)
