package com.meltarix.portal.android.lib.moduleintegrator.host.model

import com.meltarix.portal.android.mail.tracking2.model.EventData

/**
 * A trackable place or action of the app, as the host's tracker needs it: its Brain event, its
 * TROP pixel section and its Tracking 2 event data. Each may be missing; the host then sends
 * nothing to that destination.
 */
interface HostTrackerSection {
    fun getTracking2EventData(): EventData?

    fun getTropPixelSection(): String?

    fun getBrainPixelSection(): String?
}
