/*
 * Implements HostTracker with a callTracker that ignores all of its arguments and returns without
 * sending anything.
 */
package com.meltarix.portal.android.onlinestorage.application.modules

import com.meltarix.portal.android.lib.moduleintegrator.host.HostTracker
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info

class EmptyHostTracker : HostTracker {
    override fun callTracker(
        hostAccount: HostAccount?,
        section: HostTrackerSection,
        label: String?,
        tracking2Info: List<AdditionalTracking2Info>
    ) {
    }
}
