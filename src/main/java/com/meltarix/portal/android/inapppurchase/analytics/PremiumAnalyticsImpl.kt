/*
 * Turns premium paywall screen events into tracker calls. Each screen method picks an
 * IapTrackingSections value for the screen and action, builds a label from the
 * ExtendedTrackingInfo, and passes a two-item PremiumTracking2Info list to
 * PremiumTrackerAdapter.track. The first item describes the screen as a one-pager (vertical
 * layout) or a landing page (horizontal layout), with funnel, media code and page position. The
 * second item gives the kind of event: a load for displays, or a user interaction for exposures,
 * taps and swipes. The two trackAction overloads skip this path and hand the action straight to
 * the TrackIapActionListener, and no state is kept between calls.
 */
package com.meltarix.portal.android.inapppurchase.analytics

import com.meltarix.portal.android.inapppurchase.model.EventType
import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener

/**
 * The three constructor values are fixed for the object's lifetime and read on every call. tracker
 * receives every screen event, trackingHelper is used only by the trackAction overloads, and
 * mediaCode is set on every PremiumEvent payload.
 */
internal class PremiumAnalyticsImpl(
    private val tracker: PremiumTrackerAdapter,
    private val trackingHelper: TrackIapActionListener,
    private val mediaCode: String
) : PremiumAnalytics {

    /**
     * Load event for a vertical one-pager. subContentCount and subContentIndex give the number of
     * sub-pages and the one shown; they are passed through as given, with no range checks.
     */
    override fun trackOnePagerDisplayed(
        contentName: String,
        contentVariant: String,
        extendedTrackingInfo: ExtendedTrackingInfo,
        funnelId: Long,
        funnelEntryPoint: String,
        subContentCount: Int,
        subContentIndex: Int
    ) {
        tracker.track(
            iapTrackingSections = IapTrackingSections.ViewOnePager(contentName = contentName),
            label = extendedTrackingInfo.getLabel(),
            premiumTracking2Info = listOf(
                PremiumTracking2Info.PremiumEvent.OnePager(
                    contentLayout = CONTENT_LAYOUT_VERTICAL,
                    contentVariant = contentVariant,
                    funnelId = funnelId,
                    funnelEntryPoint = funnelEntryPoint,
                    mediaCode = mediaCode,
                    subContentCount = subContentCount,
                    subContentIndex = subContentIndex
                ),
                PremiumTracking2Info.PremiumEventType(EventType.Load.value)
            )
        )
    }

    /**
     * Load event for a single landing page. It is sent with the MultiLandingPage payload and
     * horizontal layout, so it has the same shape as the multi-page events. The position is fixed
     * at one page with index 0, and callers cannot change it.
     */
    override fun trackSingleLandingPageDisplayed(
        contentName: String,
        contentVariant: String,
        extendedTrackingInfo: ExtendedTrackingInfo,
        funnelId: Long,
        funnelEntryPoint: String
    ) {
        // Only the section (ViewSingleLandingPage instead of ViewMultiLandingPage) and the fixed
        // count and index tell this event apart from trackMultiLandingPageDisplayed.
        tracker.track(
            iapTrackingSections = IapTrackingSections.ViewSingleLandingPage(contentName = contentName),
            label = extendedTrackingInfo.getLabel(),
            premiumTracking2Info = listOf(
                PremiumTracking2Info.PremiumEvent.MultiLandingPage(
                    contentLayout = CONTENT_LAYOUT_HORIZONTAL,
                    contentVariant = contentVariant,
                    funnelId = funnelId,
                    funnelEntryPoint = funnelEntryPoint,
                    mediaCode = mediaCode,
                    subContentCount = 1,
                    subContentIndex = 0
                ),
                PremiumTracking2Info.PremiumEventType(EventType.Load.value)
            )
        )
    }

    /**
     * Load event for a horizontal landing page carousel, where the caller supplies the page count
     * and the index of the page on screen.
     */
    override fun trackMultiLandingPageDisplayed(
        contentName: String,
        contentVariant: String,
        extendedTrackingInfo: ExtendedTrackingInfo,
        funnelId: Long,
        funnelEntryPoint: String,
        subContentCount: Int,
        subContentIndex: Int
    ) {
        tracker.track(
            iapTrackingSections = IapTrackingSections.ViewMultiLandingPage(contentName = contentName),
            label = extendedTrackingInfo.getLabel(),
            premiumTracking2Info = listOf(
                PremiumTracking2Info.PremiumEvent.MultiLandingPage(
                    contentLayout = CONTENT_LAYOUT_HORIZONTAL,
                    contentVariant = contentVariant,
                    funnelId = funnelId,
                    funnelEntryPoint = funnelEntryPoint,
                    mediaCode = mediaCode,
                    subContentCount = subContentCount,
                    subContentIndex = subContentIndex
                ),
                PremiumTracking2Info.PremiumEventType(EventType.Load.value)
            )
        )
    }

    /**
     * Exposure event for a product on a one-pager. Besides the display fields it carries offerId,
     * productName and sku. The second list item is a UserInteractionInfo that holds only
     * componentPath, with no event type set here.
     */
    override fun trackOnePagerExposed(
        componentPath: String,
        contentName: String,
        contentVariant: String,
        extendedTrackingInfo: ExtendedTrackingInfo,
        funnelId: Long,
        funnelEntryPoint: String,
        offerId: String,
        productName: String,
        sku: String,
        subContentCount: Int,
        subContentIndex: Int
    ) {
        tracker.track(
            iapTrackingSections = IapTrackingSections.ExposeOnePager(contentName = contentName),
            label = extendedTrackingInfo.getLabel(),
            premiumTracking2Info = listOf(
                PremiumTracking2Info.PremiumEvent.OnePager(
                    contentLayout = CONTENT_LAYOUT_VERTICAL,
                    contentVariant = contentVariant,
                    funnelId = funnelId,
                    funnelEntryPoint = funnelEntryPoint,
                    mediaCode = mediaCode,
                    offerId = offerId,
                    productName = productName,
                    sku = sku,
                    subContentCount = subContentCount,
                    subContentIndex = subContentIndex
                ),
                PremiumTracking2Info.UserInteractionInfo(componentPath = componentPath)
            )
        )
    }

    /**
     * Exposure on a single landing page; like trackSingleLandingPageDisplayed, it hardcodes
     * subContentCount 1 and subContentIndex 0.
     */
    override fun trackSingleLandingPageExposed(
        componentPath: String,
        contentName: String,
        contentVariant: String,
        extendedTrackingInfo: ExtendedTrackingInfo,
        funnelId: Long,
        funnelEntryPoint: String,
        offerId: String,
        productName: String,
        sku: String
    ) {
        tracker.track(
            iapTrackingSections = IapTrackingSections.ExposeSingleLandingPage(contentName = contentName),
            label = extendedTrackingInfo.getLabel(),
            premiumTracking2Info = listOf(
                PremiumTracking2Info.PremiumEvent.MultiLandingPage(
                    contentLayout = CONTENT_LAYOUT_HORIZONTAL,
                    contentVariant = contentVariant,
                    funnelId = funnelId,
                    funnelEntryPoint = funnelEntryPoint,
                    mediaCode = mediaCode,
                    offerId = offerId,
                    productName = productName,
                    sku = sku,
                    subContentCount = 1,
                    subContentIndex = 0
                ),
                PremiumTracking2Info.UserInteractionInfo(componentPath = componentPath)
            )
        )
    }

    /**
     * Exposure on a multi landing page, using the count and index the caller passes.
     */
    override fun trackMultiLandingPageExposed(
        componentPath: String,
        contentName: String,
        contentVariant: String,
        extendedTrackingInfo: ExtendedTrackingInfo,
        funnelId: Long,
        funnelEntryPoint: String,
        offerId: String,
        productName: String,
        sku: String,
        subContentCount: Int,
        subContentIndex: Int
    ) {
        tracker.track(
            iapTrackingSections = IapTrackingSections.ExposeMultiLandingPage(contentName = contentName),
            label = extendedTrackingInfo.getLabel(),
            premiumTracking2Info = listOf(
                PremiumTracking2Info.PremiumEvent.MultiLandingPage(
                    contentLayout = CONTENT_LAYOUT_HORIZONTAL,
                    contentVariant = contentVariant,
                    funnelId = funnelId,
                    funnelEntryPoint = funnelEntryPoint,
                    mediaCode = mediaCode,
                    offerId = offerId,
                    productName = productName,
                    sku = sku,
                    subContentCount = subContentCount,
                    subContentIndex = subContentIndex
                ),
                PremiumTracking2Info.UserInteractionInfo(componentPath = componentPath)
            )
        )
    }

    /**
     * Purchase button tap on a one-pager. Its UserInteractionInfo carries the tapped componentPath
     * plus EventType.Tap, which the exposure events leave unset.
     */
    override fun trackOnePagerPurchaseClicked(
        contentName: String,
        contentVariant: String,
        componentPath: String,
        extendedTrackingInfo: ExtendedTrackingInfo,
        funnelId: Long,
        funnelEntryPoint: String,
        offerId: String,
        productName: String,
        sku: String,
        subContentCount: Int,
        subContentIndex: Int
    ) {
        tracker.track(
            iapTrackingSections = IapTrackingSections.PurchaseClickOnePager(contentName = contentName),
            label = extendedTrackingInfo.getLabel(),
            premiumTracking2Info = listOf(
                PremiumTracking2Info.PremiumEvent.OnePager(
                    contentLayout = CONTENT_LAYOUT_VERTICAL,
                    contentVariant = null,
                    funnelId = funnelId,
                    funnelEntryPoint = funnelEntryPoint,
                    mediaCode = mediaCode,
                    offerId = offerId,
                    productName = productName,
                    sku = sku,
                    subContentCount = subContentCount,
                    subContentIndex = subContentIndex
                ),
                PremiumTracking2Info.UserInteractionInfo(
                    componentPath = componentPath,
                    eventType = EventType.Tap.value
                )
            )
        )
    }

    /**
     * Purchase tap on a multi landing page; it matches trackOnePagerPurchaseClicked except for the
     * section, the MultiLandingPage payload and the horizontal layout.
     */
    override fun trackMultiLandingPagePurchaseClicked(
        contentName: String,
        contentVariant: String,
        componentPath: String,
        extendedTrackingInfo: ExtendedTrackingInfo,
        funnelId: Long,
        funnelEntryPoint: String,
        offerId: String,
        productName: String,
        sku: String,
        subContentCount: Int,
        subContentIndex: Int
    ) {
        tracker.track(
            iapTrackingSections = IapTrackingSections.PurchaseClickMultiLandingPage(contentName = contentName),
            label = extendedTrackingInfo.getLabel(),
            premiumTracking2Info = listOf(
                PremiumTracking2Info.PremiumEvent.MultiLandingPage(
                    contentLayout = CONTENT_LAYOUT_HORIZONTAL,
                    contentVariant = null,
                    funnelId = funnelId,
                    funnelEntryPoint = funnelEntryPoint,
                    mediaCode = mediaCode,
                    offerId = offerId,
                    productName = productName,
                    sku = sku,
                    subContentCount = subContentCount,
                    subContentIndex = subContentIndex
                ),
                PremiumTracking2Info.UserInteractionInfo(
                    componentPath = componentPath,
                    eventType = EventType.Tap.value
                )
            )
        )
    }

    /**
     * Tab tap on a one-pager. componentPath is always the fixed tab-button constant, and the
     * caller's componentLabel names the tab that was tapped. No product fields are sent.
     */
    override fun trackOnePagerTabClicked(
        componentLabel: String,
        contentName: String,
        contentVariant: String,
        extendedTrackingInfo: ExtendedTrackingInfo,
        funnelId: Long,
        funnelEntryPoint: String,
        subContentCount: Int,
        subContentIndex: Int
    ) {
        tracker.track(
            iapTrackingSections = IapTrackingSections.TabClickOnePager(contentName = contentName),
            label = extendedTrackingInfo.getLabel(),
            premiumTracking2Info = listOf(
                PremiumTracking2Info.PremiumEvent.OnePager(
                    contentLayout = CONTENT_LAYOUT_VERTICAL,
                    contentVariant = null,
                    funnelId = funnelId,
                    funnelEntryPoint = funnelEntryPoint,
                    mediaCode = mediaCode,
                    subContentCount = subContentCount,
                    subContentIndex = subContentIndex
                ),
                PremiumTracking2Info.UserInteractionInfo(
                    componentLabel = componentLabel,
                    componentPath = COMPONENT_PATH_TAB_BUTTON,
                    eventType = EventType.Tap.value
                )
            )
        )
    }

    /**
     * Page change on a multi landing page, reported as an EventType.Swipe on the fixed
     * multilandingpage component. subContentIndex and subContentCount are passed as given to place
     * the page.
     */
    override fun trackMultiLandingPageChanged(
        contentName: String,
        contentVariant: String,
        extendedTrackingInfo: ExtendedTrackingInfo,
        funnelId: Long,
        funnelEntryPoint: String,
        subContentCount: Int,
        subContentIndex: Int
    ) {
        tracker.track(
            iapTrackingSections = IapTrackingSections.SwipeMultiLandingPage(contentName = contentName),
            label = extendedTrackingInfo.getLabel(),
            premiumTracking2Info = listOf(
                PremiumTracking2Info.PremiumEvent.MultiLandingPage(
                    contentLayout = CONTENT_LAYOUT_HORIZONTAL,
                    contentVariant = null,
                    funnelId = funnelId,
                    funnelEntryPoint = funnelEntryPoint,
                    mediaCode = mediaCode,
                    subContentCount = subContentCount,
                    subContentIndex = subContentIndex
                ),
                PremiumTracking2Info.UserInteractionInfo(
                    componentPath = COMPONENT_PATH_MULTI_LANDING_PAGE,
                    eventType = EventType.Swipe.value
                )
            )
        )
    }

    /**
     * Forwards to the TrackIapActionListener unchanged; unlike the screen events, no label is
     * built here and the tracker adapter is not called.
     */
    override fun trackAction(action: TrackAction, trackingInfo: ExtendedTrackingInfo) {
        trackingHelper.trackAction(action, trackingInfo)
    }

    /**
     * Overload for callers that already hold a finished label string, which is passed on as is.
     */
    override fun trackAction(action: TrackAction, label: String) {
        trackingHelper.trackAction(action, label)
    }

    // Joins the media code and the present key=value parts with '&'
    internal fun ExtendedTrackingInfo.getLabel(): String {
        // listOfNotNull drops every absent part, so the order here is the order in the label and a
        // null field leaves no empty '&&' gap. count appears only when both totalPages and
        // selectedPage are present, written as current|total after toInt(). For example, campaign
        // "spring", variant null, totalPages 3, selectedPage 1 and the later fields null give the
        // media code followed by "&campaign=spring&count=1|3".
        val labelsList = listOfNotNull(
            mediaCode,
            campaign?.let { "campaign=$it" },
            variant?.let { "variant=$it" },
            totalPages?.toInt()?.let { total ->
                selectedPage?.toInt()?.let { current ->
                    "count=$current|$total"
                }
            },
            uiVariant?.let {
                "uivariant=${it.ifEmpty { UI_VARIANT_FREEMAIL }}"
            },
            errorType?.let {
                "errtype=$it"
            },
            contentPosition?.let {
                "contentposition=$it"
            }
        )

        // If every optional field is null, the label is the media code alone, with no separator.
        return labelsList.joinToString(separator = "&")
    }

    /**
     * Fixed strings sent in payloads. Vertical layout marks one-pagers, and horizontal marks every
     * landing page event, single or multi.
     */
    private companion object {
        const val CONTENT_LAYOUT_HORIZONTAL = "horizontal"
        const val CONTENT_LAYOUT_VERTICAL = "vertical"
        /**
         * Substituted when uiVariant is present but empty, so the label never carries "uivariant="
         * without a value.
         */
        const val UI_VARIANT_FREEMAIL = "FreeMail"
        /**
         * Fixed componentPath for one-pager tab taps; the tab itself is identified by
         * componentLabel.
         */
        const val COMPONENT_PATH_TAB_BUTTON = "tab-button"
        /**
         * Fixed componentPath for multi landing page swipes.
         */
        const val COMPONENT_PATH_MULTI_LANDING_PAGE = "multilandingpage"
    }
}
