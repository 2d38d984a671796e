package com.meltarix.portal.android.inapppurchase.tracking

import timber.log.Timber

/**
 * Implemented by the host to send the paywall's actions to its analytics.
 */
interface TrackIapActionListener {

    fun trackAction(action: TrackAction, trackingInfo: ExtendedTrackingInfo)

    /**
     * Actions that carry a ready-made label instead of tracking info. A host that does not track
     * them keeps this default, which only logs the action.
     */
    fun trackAction(action: TrackAction, label: String) {
        Timber.d("IAP action %s not tracked by the host: %s", action, label)
    }
}
