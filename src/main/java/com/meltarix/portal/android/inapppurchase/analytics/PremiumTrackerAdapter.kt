/*
 * Sends one premium tracking event; accountId defaults to null and the info list to empty.
 */
package com.meltarix.portal.android.inapppurchase.analytics

interface PremiumTrackerAdapter {
    fun track(
        accountId: Long? = null,
        iapTrackingSections: IapTrackingSections,
        label: String,
        premiumTracking2Info: List<PremiumTracking2Info> = emptyList()
    )
}
