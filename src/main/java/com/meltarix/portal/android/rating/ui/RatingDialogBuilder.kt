/*
 * Collects the rating dialog's settings and turns them into a RatingDialogFragment whose arguments
 * carry them as a RatingDialogData. Text fields start from string resources formatted with
 * appName, and the setters change the remaining options. Each setter returns the builder so calls
 * can be chained before build(). build() first checks whether the dialog may be shown at all, via
 * the optional external constraints and the storage. It then checks that the icon and the URL are
 * present, and only then packs the values into the Bundle.
 */
package com.meltarix.portal.android.rating.ui

import android.content.Context
import android.os.Bundle

import com.meltarix.portal.android.rating.R
import com.meltarix.portal.android.rating.backend.RatingDialogStorage

/**
 * Builder class for creating a rating dialog
 */
class RatingDialogBuilder(
    context: Context,
    appName: String,
    private val userVoiceUrl: String,
    private val storage: RatingDialogStorage = RatingDialogStorage(context)
) {

    /**
     * Must stay declared above the text fields, because property initializers run in declaration
     * order and those fields read resources.
     */
    private val resources = context.resources

    private var theme: Int = 0
    private var titleString: String = resources.getString(R.string.default_title, appName)
    private var messageString: String = resources.getString(R.string.default_message, appName)
    /**
     * -1 means no icon has been set; checkRequiredParameters rejects any value at or below -1, so
     * setIconRes must be called before build().
     */
    private var iconDrawableRes: Int = -1
    private var positiveButtonString: String = resources.getString(R.string.default_rating_dialog_positive)
    private var negativeButtonString: String = resources.getString(R.string.default_rating_dialog_negative)
    private var neutralButtonString: String = resources.getString(R.string.default_rating_dialog_neutral)
    /**
     * While this is null, only storage.shouldShow() decides whether build() produces a dialog.
     */
    private var externalConstraints: RatingDialogConstraints? = null
    private var cancelable: Boolean = true

    fun setIconRes(iconDrawableRes: Int): RatingDialogBuilder {
        this.iconDrawableRes = iconDrawableRes
        return this
    }

    fun setCancelable(cancelable: Boolean): RatingDialogBuilder {
        this.cancelable = cancelable
        return this
    }

    fun setRatingDialogConstraints(constraints: RatingDialogConstraints): RatingDialogBuilder {
        this.externalConstraints = constraints
        return this
    }

    /**
     * Returns null when display is not allowed, before any validation runs, so a missing icon or
     * URL only throws IllegalArgumentException when the dialog would actually be shown.
     */
    fun build(): RatingDialogFragment? {

        if (!constraintsSatisfied()) {
            return null
        }

        val ratingDialog = RatingDialogFragment()
        // Runs before the arguments are attached, so a failed check throws and the fragment
        // created above is discarded.
        checkRequiredParameters()
        ratingDialog.arguments = createBundle()

        return ratingDialog
    }

    private fun checkRequiredParameters() {
        if (iconDrawableRes <= -1) {
            throw IllegalArgumentException("A DrawableRes for the Rating Dialog is mandatory")
        }
        if (userVoiceUrl.isBlank()) {
            throw IllegalArgumentException("A UserVoice url for the Rating Dialog is mandatory")
        }
    }

    private fun constraintsSatisfied(): Boolean {
        // With no constraints set, the elvis yields true; because && short-circuits,
        // storage.shouldShow() is not consulted when the external constraints fail.
        return (externalConstraints?.dialogHostConstraintsSatisfied() ?: true) &&
                storage.shouldShow()
    }

    private fun createBundle(): Bundle {
        // The key below must match the one RatingDialogFragment.onCreateDialog reads back.
        val args = Bundle(1)
        args.putParcelable("KEY_DATA_PARCELABLE", createRatingDialogData())
        return args
    }

    private fun createRatingDialogData(): RatingDialogData {
        // Arguments are positional and must follow the RatingDialogData constructor order exactly.
        return RatingDialogData(
            theme, titleString,
            messageString, iconDrawableRes, positiveButtonString,
            negativeButtonString, neutralButtonString, userVoiceUrl, cancelable
        )
    }
}
