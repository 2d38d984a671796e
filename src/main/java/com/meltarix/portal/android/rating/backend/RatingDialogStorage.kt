/*
 * Persists rating dialog state in private shared preferences named after the package. It holds the
 * time the dialog was last shown, the time each button was last clicked, a should-show flag and a
 * hash. Marking the dialog shown clears the flag and the click timestamps. setShouldShow changes
 * the flag only when the incoming hash differs from the stored one. All timestamps come from the
 * time provider, and zero marks a value as unset.
 */
package com.meltarix.portal.android.rating.backend

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.meltarix.portal.android.rating.RealTimeProvider
import com.meltarix.portal.android.rating.TimeProvider
import timber.log.Timber

private const val DialogShownFlag = "should_show_rating"

@VisibleForTesting
internal const val DialogShownTimestamp = "dialog_shown_timestamp"

@VisibleForTesting
internal const val LaterClickedTimestamp = "later_clicked_timestamp"

@VisibleForTesting
internal const val RateClickedTimestamp = "rate_clicked_timestamp"

@VisibleForTesting
internal const val DismissClickedTimestamp = "dismiss_clicked_timestamp"
private const val RatingHash = "rating_hash"

/**
 * Stores Rating Dialog related data as well as time and date properties.
 */
class RatingDialogStorage @JvmOverloads constructor(
    context: Context,
    private val timeProvider: TimeProvider = RealTimeProvider()
) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    @VisibleForTesting
    internal fun setLastDialogShownDate() {
        // The timestamp, the flag and the click resets are written in three separate apply calls,
        // one after another.
        sharedPreferences.edit().putLong(DialogShownTimestamp, currentTime).apply()
        setDialogShown()
        resetClickEvents()
    }

    @VisibleForTesting
    fun getLastDialogShownDate(): Long = sharedPreferences.getLong(DialogShownTimestamp, 0)

    @VisibleForTesting
    internal fun saveFeedbackClickedDate() {
        // This overwrites the stored hash with "laterClicked", so the next setShouldShow call with
        // any other hash applies its flag.
        sharedPreferences.edit()
            .putString(RatingHash, "laterClicked")
            .putLong(LaterClickedTimestamp, currentTime)
            .apply()
    }

    @VisibleForTesting
    internal fun getLastNegativeButtonClickDate(): Long = sharedPreferences.getLong(LaterClickedTimestamp, 0)

    @VisibleForTesting
    fun getLastPositiveButtonClickDate(): Long = sharedPreferences.getLong(RateClickedTimestamp, 0)

    @VisibleForTesting
    internal fun saveRateNowPressedDate() {
        sharedPreferences.edit().putLong(RateClickedTimestamp, currentTime).apply()
    }

    @VisibleForTesting
    internal fun saveDismissPressedDate() {
        sharedPreferences.edit().putLong(DismissClickedTimestamp, currentTime).apply()
    }

    @VisibleForTesting
    internal fun getLastDismissClickedDate(): Long =
        sharedPreferences.getLong(DismissClickedTimestamp, 0)

    internal fun shouldShow(): Boolean = sharedPreferences.getBoolean(DialogShownFlag, false)

    internal fun setShouldShow(shouldShow: Boolean, hash: String) {
        // For example, stored hash "a" with incoming "a" leaves the flag untouched, while incoming
        // "b" stores "b" and the new flag together.
        if (sharedPreferences.getString(RatingHash, "") != hash) {
            sharedPreferences.edit()
                .putString(RatingHash, hash)
                .putBoolean(DialogShownFlag, shouldShow)
                .apply()
        } else {
            Timber.d("Rating Dialog has not been reset because hash didn't changed.")
        }
    }

    fun reset() {
        resetClickEvents()
        // Shown and click timestamps go back to zero, the unset value the getters report, and the
        // hash is replaced, while the should-show flag is left as it is.
        sharedPreferences.edit()
            .putLong(DialogShownTimestamp, 0)
            .putString(RatingHash, "")
            .apply()
    }

    /**
     * This is read on every access, so each save uses the provider's time at that moment.
     */
    val currentTime: Long
        get() = timeProvider.currentTime

    private fun resetClickEvents() {
        sharedPreferences.edit()
            .putLong(LaterClickedTimestamp, 0)
            .putLong(RateClickedTimestamp, 0)
            .putLong(DismissClickedTimestamp, 0)
            .apply()
    }

    private fun setDialogShown() {
        // This stores false in the should-show flag, so the dialog is not offered again until
        // setShouldShow sets the flag from a new hash.
        sharedPreferences.edit().putBoolean(DialogShownFlag, false).apply()
    }
}
