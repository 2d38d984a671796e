package com.meltarix.portal.android.rating.ui

/**
 * Told what the user did with the rating dialog (for tracking).
 */
interface RatingCallback {
    fun onRatingDialogPositiveButtonClicked()

    fun onRatingDialogNegativeButtonClicked()

    fun onRatingDialogNeutralButtonClicked()

    fun onRatingDialogDisplayed()

    fun onRatingDialogDismissed()
}

/**
 * Implemented by the host (the Context the dialog is attached to) that wants the dialog's events.
 */
interface RatingCallbackProvider {
    val ratingCallback: RatingCallback?
}

/**
 * The host's own conditions for showing the rating dialog (say, not during a first start).
 */
fun interface RatingDialogConstraints {
    fun dialogHostConstraintsSatisfied(): Boolean
}
