/*
 * Holds immutable tracking values under one sealed interface, so a when over PremiumTracking2Info
 * is checked for every case at compile time. The data classes compare and hash by field values.
 */
package com.meltarix.portal.android.inapppurchase.analytics

/**
 * Tracking 2.0 related values
 */
sealed interface PremiumTracking2Info {
    data class PremiumEventType(val type: String) : PremiumTracking2Info

    /**
     * Only componentPath must be given; the label and event type are null when left out.
     */
    data class UserInteractionInfo(
        val componentLabel: String? = null,
        val componentPath: String,
        val eventType: String? = null
    ) : PremiumTracking2Info

    /**
     * Lets callers read the shared funnel and content fields without knowing which page kind they
     * hold.
     */
    sealed interface PremiumEvent : PremiumTracking2Info {

        val contentLayout: String
        val contentVariant: String?
        val funnelId: Long

        val funnelEntryPoint: String
        val mediaCode: String
        val offerId: String?
        val productName: String?
        val sku: String?
        val subContentCount: Int
        /**
         * Nothing ties this index to subContentCount; both are taken as given.
         */
        val subContentIndex: Int

        data class OnePager(
            override val contentLayout: String,
            override val contentVariant: String?,
            override val funnelId: Long,
            override val funnelEntryPoint: String,
            override val mediaCode: String,
            override val offerId: String? = null,
            override val productName: String? = null,
            override val sku: String? = null,
            override val subContentCount: Int,
            override val subContentIndex: Int
        ) : PremiumEvent

        /**
         * Same fields and defaults as OnePager, so the class chosen is the only thing that tells
         * the two page kinds apart.
         */
        data class MultiLandingPage(
            override val contentLayout: String,
            override val contentVariant: String?,
            override val funnelId: Long,
            override val funnelEntryPoint: String,
            override val mediaCode: String,
            override val offerId: String? = null,
            override val productName: String? = null,
            override val sku: String? = null,
            override val subContentCount: Int,
            override val subContentIndex: Int
        ) : PremiumEvent
    }
}
