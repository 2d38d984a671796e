package com.meltarix.portal.android.onlinestorage.utils.drawing

/**
 * How full the cloud storage is, by the thresholds of [StorageIndicatorColorProvider].
 */
enum class StorageLevel {
    Normal,
    Moderate,
    Full
}
