/*
 * Holds an image's pixel dimensions plus optional size, name and parent-resource strings.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.exif

data class FileInfo(
    val width: Int,
    val height: Int,
    val calculatedPixelSize: String?,
    val fileSize: String?,
    val fileName: String?,
    val parentResourceId: String?
)
