package com.meltarix.portal.android.onlinestorage.explorer

/**
 * How the explorer lays out a folder's content: rows with details, or a grid of thumbnails.
 */
enum class FileViewMode {
    LIST,
    GRID;

    companion object {
        @JvmField
        val DEFAULT_VIEW_MODE = LIST
    }
}
