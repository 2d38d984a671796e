/*
 * Describes the display using the context's DisplayMetrics, read afresh on each property access. A
 * failed read yields null, which every public getter turns into zeros.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider

import android.content.Context
import android.util.DisplayMetrics
import timber.log.Timber

class ScreenInformationProvider(private val context: Context) {

    private val displayMetrics: DisplayMetrics?
        get() {
            var displayMetrics: DisplayMetrics? = null

            try {
                displayMetrics = context.resources.displayMetrics
            } catch (e: Exception) {
                Timber.e(e, "Error getting DisplayMetrics.")
            }

            return displayMetrics
        }

    val screenResolution: String
        get() {
            val displayMetrics = displayMetrics

            // The larger side always comes first, so the string does not depend on rotation: 1080
            // by 2400 gives "2400x1080" in either orientation. Missing metrics give "0x0".
            val width = Math.max(displayMetrics?.widthPixels ?: 0, displayMetrics?.heightPixels ?: 0).toString()
            val height = Math.min(displayMetrics?.widthPixels ?: 0, displayMetrics?.heightPixels ?: 0).toString()

            return "${width}x$height"
        }

    val screenDensity: Float
        get() {
            val density: Float
            val displayMetrics = displayMetrics

            // A density of 0f means the metrics were unavailable, just as 0 does for the dpi
            // below.
            density = displayMetrics?.density ?: 0f

            return density
        }

    val screenDpi: Int
        get() {
            val screenDpi: Int
            val displayMetrics = displayMetrics

            screenDpi = displayMetrics?.densityDpi ?: 0

            return screenDpi
        }
}
