package com.meltarix.portal.android.lib.moduleintegrator.host

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info

/**
 * The account and the label may be null; tracking2Info is a non-null type. Callers with no extra
 * information pass an empty list, never null.
 */
interface HostTracker {
    /**
     * Manual tracking call.
     * The best way to use this is on User Actions ONLY and the correct [HostTrackerSection].
     * see [HostTrackerSection] for more details
     * @param tracking2Info the additional tracking information
     */
    fun callTracker(hostAccount: HostAccount?,
                    trackerSection: HostTrackerSection,
                    label: String?,
                    tracking2Info: List<AdditionalTracking2Info>)
}
