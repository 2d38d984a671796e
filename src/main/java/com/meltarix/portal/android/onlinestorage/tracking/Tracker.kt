package com.meltarix.portal.android.onlinestorage.tracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.apps.android.core.analytics.Analytics
import javax.inject.Inject

/**
 * Sends the pixels of a tracking section, as the older screens call it.
 */
class Tracker @Inject constructor(private val analytics: Analytics) {

    /**
     * @param label the pixel's labels, e.g. "campaign=onboarding"
     */
    @JvmOverloads
    fun callTracker(section: HostTrackerSection, label: String? = null) {
        analytics.logEvent(section, label)
    }
}
