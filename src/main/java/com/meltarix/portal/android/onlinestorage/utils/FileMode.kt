package com.meltarix.portal.android.onlinestorage.utils

/**
 * What opening a file is for: viewing it, sharing it with another app, or handing it back as the
 * chosen target of another app's request.
 */
enum class FileMode {
    MODE_VIEW,
    MODE_SHARE,
    MODE_TARGET_FILE
}
