/*
 * Restarts auto upload once the device finishes booting, by injecting AutoUploadManager and
 * calling startOrStopAutoUpload(false).
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject

/**
 * Listens for boot completed broadcasts to restart auto upload if enabled.
 */
class BootReceiver : BroadcastReceiver() {
    @Inject
    lateinit var manager: AutoUploadManager

    override fun onReceive(context: Context, intent: Intent) {
        // If the application component is not ready, the broadcast is ignored. Injection must run
        // before manager is read, or it stays uninitialized.
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
            if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
                manager.startOrStopAutoUpload(false)
            }
        }
    }
}
