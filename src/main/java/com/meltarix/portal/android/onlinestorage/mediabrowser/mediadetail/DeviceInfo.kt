package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

/**
 * The camera a photo was taken with and its settings, as far as the photo's EXIF data tells.
 */
data class DeviceInfo(
    val model: String?,
    val exposureTime: String?,
    val aperture: String?,
    val focalLength: String?,
    val iso: String?,
)
