/*
 * Handles the app's own package being replaced. It injects its dependencies, asks cloud messaging
 * to register if needed with the flag set to true, and records the literal version string "7.26.0"
 * in the app version history.
 */
package com.meltarix.portal.android.onlinestorage.application.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider
import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessaging
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.AppVersionHistory
import javax.inject.Inject
import timber.log.Timber

class OnStandaloneAppUpdatedReceiver : BroadcastReceiver() {

    @Inject lateinit var appVersionHistory: AppVersionHistory
    @Inject lateinit var cloudMessaging: CloudMessaging

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs before the action check, so it happens for every intent delivered here,
        // including ones that are then ignored.
        HostComponentProvider.getHostComponent().inject(this)
        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent.action) {
            Timber.i("Standalone App updated")
            cloudMessaging.registerCloudMessagingIfNeededOnBackgroundThread(true)
            appVersionHistory.applyNewAppVersion("7.26.0")
        }
    }
}
