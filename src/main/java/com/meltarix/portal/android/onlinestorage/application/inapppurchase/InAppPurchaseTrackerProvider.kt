/*
 * Turns in-app purchase tracking callbacks into analytics events. The provider hands out an
 * IapActionTracker, and for each action the tracker builds one ampersand-joined label from
 * ExtendedTrackingInfo, then maps the action to a TrackerSection and logs the label under it.
 * Actions without a mapping send nothing and only write an error log entry.
 */
package com.meltarix.portal.android.onlinestorage.application.inapppurchase

import android.content.Context
import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import timber.log.Timber

/**
 * Separates the selected page from the page total inside the count field, already encoded because
 * the label is query-string shaped.
 */
private const val PIPE_CHAR_URL_ENCODED = "%7C"

class InAppPurchaseTrackerProvider(
    private val context: Context,
    private val analytics: Analytics
) {

    /**
     * Returns a new tracker on each call; the tracker keeps no state between calls.
     */
    fun getInAppPurchaseTrackerListener(): TrackIapActionListener {
        return IapActionTracker(context, analytics)
    }
}

@ExcludeFromJacocoGeneratedReport
class IapActionTracker(
        private val context: Context,
        private val analytics: Analytics
) : TrackIapActionListener {

    @ExcludeFromJacocoGeneratedReport
    override fun trackAction(action: TrackAction, trackingInfo: ExtendedTrackingInfo) {
        // Built before the when, so the label is made even for actions that end up unmapped.
        val trackString = buildLabel(trackingInfo)
        when (action) {
            TrackAction.VIEW_LANDING_PAGE -> analytics.logEvent(TrackerSection.IAP_LANDINGPAGE_VIEW, trackString)
            TrackAction.ACTION_EXIT -> analytics.logEvent(TrackerSection.IAP_LANDINGPAGE_BACK, trackString)
            TrackAction.ACTION_PURCHASE -> analytics.logEvent(TrackerSection.IAP_API_PURCHASE, trackString)
            TrackAction.EVENT_PURCHASE_SUCCESS -> analytics.logEvent(TrackerSection.IAP_API_SUCCESS, trackString)
            TrackAction.EVENT_PURCHASE_CANCELED_BY_USER -> analytics.logEvent(TrackerSection.IAP_USER_CANCELLED, trackString)
            TrackAction.EVENT_PURCHASE_FAILED -> analytics.logEvent(TrackerSection.IAP_API_ERROR, trackString)
            TrackAction.EVENT_TOGGLE_CLICK -> analytics.logEvent(TrackerSection.IAP_ONE_PAGER_TOGGLE_CLICK, trackString)
            TrackAction.EVENT_DISCOUNT_SHOWN -> analytics.logEvent(TrackerSection.IAP_ONE_PAGER_DISCOUNT_SHOWN, trackString)
            else -> Timber.e("Missing IAP Tracking section handling: %s", action)
        }
    }

    @ExcludeFromJacocoGeneratedReport
    private fun buildLabel(trackingInfo: ExtendedTrackingInfo): String {
        // listOfNotNull drops absent fields, so no empty pairs or stray ampersands appear, and mc
        // always comes first. Example: campaign "spring", no variant, totalPages 3, selectedPage 1
        // gives "mc=<media code>&campaign=spring&count=1%7C3".
        return listOfNotNull(
                "mc=${context.getString(R.string.iap_media_code)}",
                trackingInfo.campaign?.let { "campaign=$it" },
                trackingInfo.variant?.let { "variant=$it" },
                trackingInfo.totalPages?.let {
                    // count appears only when both totalPages and selectedPage are set; if either
                    // is null the whole field is dropped.
                    val total = it.toInt()
                    trackingInfo.selectedPage?.let { current ->
                        "count=${current.toInt()}${PIPE_CHAR_URL_ENCODED}$total"
                    }
                },
                trackingInfo.uiVariant?.let { "uivariant=$it" },
                trackingInfo.errorType?.let { "errtype=$it" },
                trackingInfo.contentPosition?.let { "contentposition=$it" }
        ).joinToString("&")
    }
}
