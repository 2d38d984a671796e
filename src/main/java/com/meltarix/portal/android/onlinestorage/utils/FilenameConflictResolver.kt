package com.meltarix.portal.android.onlinestorage.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Gives a file a name that will not clash with the one it had: the time (to the millisecond) is
 * added before the extension, e.g. "IMG_1.jpg" becomes "IMG_1_20240501-101502-123.jpg".
 */
class FilenameConflictResolver {

    fun getNonConflictingFileName(fileName: String): String {
        val stamp = SimpleDateFormat(STAMP_PATTERN, Locale.ROOT).format(Date())
        val dot = fileName.lastIndexOf('.')
        return if (dot > 0) {
            fileName.substring(0, dot) + "_" + stamp + fileName.substring(dot)
        } else {
            fileName + "_" + stamp
        }
    }

    private companion object {
        const val STAMP_PATTERN = "yyyyMMdd-HHmmss-SSS"
    }
}
