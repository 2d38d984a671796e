/*
 * Declares the sink that receives tracker sections, with shorter overloads that forward to the
 * four-parameter logEvent, filling in a null label, an empty tracking list and a null account.
 */
package com.meltarix.portal.apps.android.core.analytics

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info

interface Analytics {
    fun logEvent(trackerSection: HostTrackerSection) = logEvent(trackerSection, null)

    fun logEvent(trackerSection: HostTrackerSection, label: String?) = logEvent(trackerSection, label, emptyList(), null)

    /**
     * Implementations supply only this method; the shorter overloads are default bodies that end
     * here.
     */
    fun logEvent(
        trackerSection: HostTrackerSection,
        label: String? = null,
        tracking2Info: List<AdditionalTracking2Info> = emptyList(),
        hostAccount: HostAccount? = null
    )
}
