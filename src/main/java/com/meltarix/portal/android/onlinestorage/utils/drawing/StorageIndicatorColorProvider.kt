/*
 * Maps a used-storage percentage to one of three storage levels, then turns that level into a
 * display color or an analytics color name. resolveStorageLevel holds the thresholds, and the
 * other functions only translate its result.
 */
package com.meltarix.portal.android.onlinestorage.utils.drawing

import android.app.Activity
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.meltarix.portal.android.onlinestorage.module.R
import kotlin.jvm.JvmStatic

object StorageIndicatorColorProvider {

    private const val MODERATE_COLOR_UPPER_THRESHOLD = 95
    private const val NORMAL_COLOR_UPPER_THRESHOLD = 75

    @JvmStatic
    @Suppress("DEPRECATION")
    fun provideStorageUsageColor(activity: Activity, usedStoragePercentage: Int): Int {
        val typedValue = TypedValue()

        // One TypedValue is reused, so each data value is copied out before the next resolve
        // overwrites it.
        activity.theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)
        val defaultColor = typedValue.data

        activity.theme.resolveAttribute(R.attr.colorError, typedValue, true)
        val errorColor = typedValue.data

        return when (resolveStorageLevel(usedStoragePercentage)) {
            StorageLevel.Normal -> defaultColor

            StorageLevel.Moderate -> ContextCompat.getColor(activity, R.color.cloud_account_info_storage_moderate)

            StorageLevel.Full -> errorColor
        }
    }

    @JvmStatic
    fun resolveStorageLevel(percentage: Int) = when {
        // Below 75 gives Normal, 75 to 94 gives Moderate and 95 or more gives Full, so 80 gives
        // Moderate and any negative value gives Normal.
        percentage < NORMAL_COLOR_UPPER_THRESHOLD -> StorageLevel.Normal
        percentage < MODERATE_COLOR_UPPER_THRESHOLD -> StorageLevel.Moderate
        else -> StorageLevel.Full
    }

    @JvmStatic
    fun StorageLevel.toAnalyticsVariant() = when (this) {
        StorageLevel.Normal -> "green"
        StorageLevel.Moderate -> "yellow"
        StorageLevel.Full -> "red"
    }

    /** The same, in the call form `StorageIndicatorColorProvider.toAnalyticsVariant(level)`. */
    @JvmStatic
    @JvmName("toAnalyticsVariantOf")
    fun toAnalyticsVariant(storageLevel: StorageLevel) = storageLevel.toAnalyticsVariant()
}
