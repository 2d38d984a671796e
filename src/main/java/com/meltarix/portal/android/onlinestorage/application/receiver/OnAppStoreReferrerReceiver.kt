/*
 * Forwards referrer broadcasts to a new ReferrerTracker only when the "referrer" extra exactly
 * equals the fixed marker value. A missing extra, a null extra or any other referrer is logged at
 * debug level and dropped, so only the matching value reaches the tracker.
 */
package com.meltarix.portal.android.onlinestorage.application.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.application.tracking.ReferrerTracker
import timber.log.Timber

/**
 * Receiver for referrer broadcasts.
 *
 * Tracks a referral whenever the received referrer extra is the AIO value.
 */
class OnAppStoreReferrerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!intent.hasExtra(TRACK_REFERRER_STRING_KEY)) {
            Timber.d("Referrer link extra is null.")
            return
        }

        val trackReferrerString = intent.getStringExtra(TRACK_REFERRER_STRING_KEY)
        // An extra that is present but null counts as a mismatch and is logged as "null".
        if (TRACK_REFERRER_STRING_VALUE != trackReferrerString) {
            Timber.d("received the following referrer: %s", trackReferrerString)
            return
        }

        // A new tracker is created for each matching broadcast, so the receiver itself keeps no
        // state.
        ReferrerTracker().onAIOReferrerReceived()
    }

    companion object {
        private const val TRACK_REFERRER_STRING_KEY = "referrer"
        private const val TRACK_REFERRER_STRING_VALUE = "AIO"
    }
}
