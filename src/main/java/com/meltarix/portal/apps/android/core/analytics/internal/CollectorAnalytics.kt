/*
 * Analytics implementation that sends nothing. It records each logged section and label in call
 * order and leaves the Tracking2 info and account out of the record; clearCollectedPixels empties
 * it.
 */
package com.meltarix.portal.apps.android.core.analytics.internal

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.apps.android.core.analytics.Analytics

class CollectorAnalytics : Analytics {

    private val pixels = ArrayList<Pair<HostTrackerSection, String?>>()

    /**
     * Returns the backing list itself rather than a snapshot, so it keeps changing as events
     * arrive.
     */
    val collectedPixels: List<Pair<HostTrackerSection, String?>>
        get() = pixels

    override fun logEvent(
            trackerSection: HostTrackerSection,
            label: String?,
            tracking2Info: List<AdditionalTracking2Info>,
            hostAccount: HostAccount?
    ) {
        handlePixel(trackerSection, label)
    }

    private fun handlePixel(section: HostTrackerSection, labels: String?) {
        pixels += Pair(section, labels)
    }

    fun clearCollectedPixels() {
        pixels.clear()
    }

    /**
     * Matches by Pair equality, so the section must equal a recorded one. Sections from the
     * splitter are fresh anonymous objects on every call.
     */
    fun hasCollectedPixel(pair: Pair<HostTrackerSection, String?>): Boolean {
        return pixels.contains(pair)
    }
}
