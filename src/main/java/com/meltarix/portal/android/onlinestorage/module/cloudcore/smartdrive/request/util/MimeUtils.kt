package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util

import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * MIME type helpers for resource names and content types.
 */
object MimeUtils {

    private const val DEFAULT_MIME_TYPE = "application/octet-stream"

    /** MIME type from the name's extension; the binary default when unknown. */
    @JvmStatic
    fun guessContentTypeFromName(name: String?): String {
        val extension = name?.substringAfterLast('.', "")?.lowercase(Locale.ROOT).orEmpty()
        if (extension.isEmpty()) return DEFAULT_MIME_TYPE
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: DEFAULT_MIME_TYPE
    }

    @JvmStatic
    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true

    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true

    @JvmStatic
    fun isPdf(mimeType: String?): Boolean = mimeType.equals("application/pdf", ignoreCase = true)
}
