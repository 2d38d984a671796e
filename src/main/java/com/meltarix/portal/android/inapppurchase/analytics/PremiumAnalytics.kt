package com.meltarix.portal.android.inapppurchase.analytics

import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener

/**
 * Every implementation also serves as a TrackIapActionListener, so it can be passed wherever that
 * listener is expected.
 */
interface PremiumAnalytics: TrackIapActionListener {

    /**
     * IAP Analytics - ONE PAGER Display
     *
     * @param contentName: semicolon-separated string composed by main product, upsell package
     *                     and subscription upgrade: e.g.
     *                     PREMIUM.PROTECT+FREE;STANDARD+STANDARD+Protect_Free_2Sources_DE;
     *                     PREMIUM+STANDARD+Protect_Standard_5Sources_DE;
     *                     PREMIUM+PREMIUM+Protect_Premium_6Sources_DE
     *
     * @param contentVariant: text. e.g. "MOST_POPULAR"
     * @param extendedTrackingInfo: object containing Chargebee, Service and OfferId info
     * @param subContentCount: number of variants contained in the landing page
     * @param subContentIndex: order of the variant which was chosen, starting with 1.
    */

    fun trackOnePagerDisplayed(
            contentName: String,
            contentVariant: String,
            extendedTrackingInfo: ExtendedTrackingInfo,
            funnelId: Long,
            funnelEntryPoint: String,
            subContentCount: Int,
            subContentIndex: Int
    )

    /**
     * IAP Analytics - ONE PAGER - Exposure
     * Call every time the card with the pricing is in view and the upselling panel appears (and has at least one row).
     * componentPath: <pager>:feature[x].submenu>subscription.variant..
     */
    fun trackOnePagerExposed(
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
    )

    /**
     * Takes componentLabel rather than componentPath, and has no offerId, productName or sku.
     */
    fun trackOnePagerTabClicked(
            componentLabel: String,
            contentName: String,
            contentVariant: String,
            extendedTrackingInfo: ExtendedTrackingInfo,
            funnelId: Long,
            funnelEntryPoint: String,
            subContentCount: Int,
            subContentIndex: Int
    )

    /**
     * Unlike the exposure calls, componentPath comes third here, after contentName and
     * contentVariant. Positional callers must follow this order, since all three are String and a
     * swap still compiles.
     */
    fun trackOnePagerPurchaseClicked(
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

    )


    /**
     * IAP Analytics - MULTI LANDING PAGE & SINGLE LANDING PAGE
     */
    fun trackMultiLandingPageDisplayed(
            contentName: String,
            contentVariant: String,
            extendedTrackingInfo: ExtendedTrackingInfo,
            funnelId: Long,
            funnelEntryPoint: String,
            subContentCount: Int,
            subContentIndex: Int
    )

    fun trackMultiLandingPageExposed(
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
    )

    /**
     * The single landing page calls take no subContentCount or subContentIndex, unlike the multi
     * landing page calls.
     */
    fun trackSingleLandingPageDisplayed(
            contentName: String,
            contentVariant: String,
            extendedTrackingInfo: ExtendedTrackingInfo,
            funnelId: Long,
            funnelEntryPoint: String
    )

    fun trackSingleLandingPageExposed(
            componentPath: String,
            contentName: String,
            contentVariant: String,
            extendedTrackingInfo: ExtendedTrackingInfo,
            funnelId: Long,
            funnelEntryPoint: String,
            offerId: String,
            productName: String,
            sku: String
    )

    /**
     * subContentIndex starts at 1, as stated for trackOnePagerDisplayed, so the first variant is
     * 1, not 0.
     */
    fun trackMultiLandingPageChanged(
            contentName: String,
            contentVariant: String,
            extendedTrackingInfo: ExtendedTrackingInfo,
            funnelId: Long,
            funnelEntryPoint: String,
            subContentCount: Int,
            subContentIndex: Int
    )

    /**
     * Same parameter order as trackOnePagerPurchaseClicked, with componentPath third. A swapped
     * String argument compiles without error.
     */
    fun trackMultiLandingPagePurchaseClicked(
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
    )


    /**
     * TrackIapActionListener
     * */
    override fun trackAction(action: TrackAction, label: String) {
        // Only forwards to the inherited body. This super call compiles only while
        // TrackIapActionListener keeps a default implementation of trackAction.
        super.trackAction(action, label)
    }

}
