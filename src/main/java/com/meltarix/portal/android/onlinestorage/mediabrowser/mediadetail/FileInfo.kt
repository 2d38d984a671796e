package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

/**
 * Name, size and pixel dimensions of a media file, and the folder it is in.
 */
data class FileInfo(
    val width: Int,
    val height: Int,
    val megaPixels: String?,
    val fileSize: String?,
    val fileName: String?,
    val parentResourceId: String?,
)
