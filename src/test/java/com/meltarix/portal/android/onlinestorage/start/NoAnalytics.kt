package com.meltarix.portal.android.onlinestorage.start

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.apps.android.core.analytics.Analytics

/** Analytics for tests whose code under test logs events that nothing checks. */
object NoAnalytics : Analytics {
    override fun logEvent(
        trackerSection: HostTrackerSection,
        label: String?,
        tracking2Info: List<AdditionalTracking2Info>,
        hostAccount: HostAccount?
    ) = Unit
}
