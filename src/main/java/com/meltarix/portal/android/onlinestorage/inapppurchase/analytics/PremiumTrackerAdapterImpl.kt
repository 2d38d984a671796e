package com.meltarix.portal.android.onlinestorage.inapppurchase.analytics

import com.meltarix.portal.android.inapppurchase.analytics.IapTrackingSections
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import javax.inject.Inject

/**
 * Sends the paywall's tracking to the app's analytics: each section as one of the app's IAP
 * tracker sections, with the paywall's label and its Tracking 2.0 data.
 */
class PremiumTrackerAdapterImpl @Inject constructor(private val analytics: Analytics) : PremiumTrackerAdapter {

    override fun track(
        accountId: Long?,
        iapTrackingSections: IapTrackingSections,
        label: String,
        premiumTracking2Info: List<PremiumTracking2Info>
    ) {
        analytics.logEvent(
            trackerSection = iapTrackingSections.toTrackerSection(),
            label = label,
            tracking2Info = premiumTracking2Info.map { it.toAdditionalTracking2Info() }
        )
    }

    /**
     * Page views, page swipes and offer exposures are all views of the landing page.
     */
    private fun IapTrackingSections.toTrackerSection(): TrackerSection = when (this) {
        is IapTrackingSections.TabClickOnePager -> TrackerSection.IAP_ONE_PAGER_TOGGLE_CLICK
        is IapTrackingSections.PurchaseClickOnePager,
        is IapTrackingSections.PurchaseClickMultiLandingPage -> TrackerSection.IAP_API_PURCHASE
        else -> TrackerSection.IAP_LANDINGPAGE_VIEW
    }

    private fun PremiumTracking2Info.toAdditionalTracking2Info(): AdditionalTracking2Info = when (this) {
        is PremiumTracking2Info.PremiumEventType -> EventType(type)
        is PremiumTracking2Info.UserInteractionInfo -> UserInteractionInfo(
            componentPath = componentPath,
            componentLabel = componentLabel,
            eventType = eventType
        )
        is PremiumTracking2Info.PremiumEvent -> PremiumEvents(
            contentVariant = contentVariant,
            funnelId = funnelId.toString(),
            funnelEntryPoint = funnelEntryPoint,
            mediaCode = mediaCode,
            contentLayout = contentLayout,
            subContentCount = subContentCount.toString(),
            subContentIndex = subContentIndex.toString(),
            productName = productName,
            offerId = offerId,
            sku = sku
        )
    }
}
