package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

/**
 * Media a photo timeline search returns.
 */
enum class SearchMediaType(val mimeTypePrefixes: List<String>) {
    ALL(listOf("image/", "video/")),
    PHOTOS(listOf("image/")),
    VIDEOS(listOf("video/"))
}
