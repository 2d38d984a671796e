package com.meltarix.portal.android.rating.backend

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import timber.log.Timber

/**
 * The rating bundle of the config service: whether the rating dialog should be shown, and the
 * hash of this decision (a new hash re-arms the dialog).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RatingDocument(
    val showRatingDialog: Boolean = false,
    val hash: String = "",
)

/**
 * Stores the answer of the rating look-up.
 */
class CocosRequestCallback(private val storage: RatingDialogStorage) : CocosCallback<RatingDocument> {
    override fun onSuccess(result: RatingDocument) {
        storage.setShouldShow(result.showRatingDialog, result.hash)
    }

    override fun onError(exception: CocosException) {
        Timber.w(exception, "Rating dialog configuration could not be loaded")
    }
}

/**
 * The rating state sent to the config service as the context property "ratingDialog": the age in
 * ms of each event (0 = never) and the number of app starts.
 */
data class RatingDialogProperties(
    val lastDialogShownDate: Long,
    val lastNegativeButtonClickDate: Long,
    val lastPositiveButtonClickDate: Long,
    val lastDismissClicked: Long,
    val appStartCount: Int,
)
