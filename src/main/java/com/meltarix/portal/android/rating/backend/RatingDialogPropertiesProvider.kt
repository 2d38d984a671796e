/*
 * Builds rating dialog properties by turning each stored timestamp into the milliseconds elapsed
 * since then, measured against the injected time provider. The app start count is passed through
 * unchanged. A stored zero means the event was never recorded, and it stays zero.
 */
package com.meltarix.portal.android.rating.backend

import com.meltarix.portal.android.rating.RealTimeProvider
import com.meltarix.portal.android.rating.TimeProvider

class RatingDialogPropertiesProvider(
    private val ratingDialogStorage: RatingDialogStorage,
    private val appStartCount: Int,
    private val timeProvider: TimeProvider = RealTimeProvider()
) {

    /**
     * Zero is treated as no timestamp. For example, stored 1000 with current time 5000 gives 4000,
     * and stored 0 gives defaultReturnValue, which every caller here leaves at 0.
     */
    private fun timeDifferenceToCurrentTimeMillis(time: Long, defaultReturnValue: Long = 0) =
        if (time != 0L) {
            timeProvider.currentTime - time
        } else {
            defaultReturnValue
        }

    /**
     * Storage and the clock are read again on each call, so the elapsed values reflect the moment
     * of the call.
     */
    fun createRatingDialogProperties(): RatingDialogProperties {
        val dialogShownProperty = timeDifferenceToCurrentTimeMillis(
            time = ratingDialogStorage.getLastDialogShownDate()
        )
        val laterClickProperty = timeDifferenceToCurrentTimeMillis(
            time = ratingDialogStorage.getLastNegativeButtonClickDate()
        )
        val rateClickProperty = timeDifferenceToCurrentTimeMillis(
            time = ratingDialogStorage.getLastPositiveButtonClickDate()
        )
        val dismissClickProperty = timeDifferenceToCurrentTimeMillis(
            time = ratingDialogStorage.getLastDismissClickedDate()
        )
        return RatingDialogProperties(
            lastDialogShownDate = dialogShownProperty,
            lastNegativeButtonClickDate = laterClickProperty,
            lastPositiveButtonClickDate = rateClickProperty,
            lastDismissClicked = dismissClickProperty,
            appStartCount = appStartCount
        )
    }
}
