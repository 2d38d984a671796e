package com.meltarix.portal.android.onlinestorage.modules

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

class Android11PermissionsMigrator(
    private val autoUploadManager: AutoUploadManager,
    private val analytics: Analytics,
    private val timeTracker: TimeTracker,
    private val androidPermissions: AndroidPermissions,
    private val autoUploadTrackingHelper: AutoUploadTrackingHelper
) {

    private companion object {
        private const val ACCESS_MEDIA_LOCATION_PERMISSION_TIMER_KEY = "access-media-location-permission-request"
    }

    /*
       Since Android 10, ACCESS_MEDIA_LOCATION must be requested at runtime.
       When auto upload is enabled and the read permission is missing, the permission is requested
       again if the system can do it silently; otherwise the missing permission is tracked.
    */
    fun fixMissingReadLocationPermissionInAndroid11Plus(activityResultCaller: ActivityResultCaller) {
        // Stops when below Android 10, when auto upload is off, or when the read permission is
        // already granted, since there is nothing to fix then.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            !autoUploadManager.isAutoUploadEnabled ||
            androidPermissions.isReadPermissionGranted()
        ) return

        if (androidPermissions.canSilentlyRequestMediaLocationPermission()) {
            // The timer starts right before the launch, so the measured time covers only the
            // request and its result.
            timeTracker.trackStart(ACCESS_MEDIA_LOCATION_PERMISSION_TIMER_KEY)
            activityResultCaller.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                trackPotentialPermissionDialogDisplay()
                if (isGranted) {
                    // Auto upload is restarted only on a grant. A denial leaves its state as it
                    // was.
                    autoUploadManager.startOrStopAutoUpload(true)
                }
            }.launch(Manifest.permission.ACCESS_MEDIA_LOCATION)
        } else {
            // This path is taken when the permission cannot be requested without the user seeing
            // it.
            autoUploadTrackingHelper.tryToSendMissingAutoUploadPermissionPixel()
        }
    }

    /*
       The duration between the request and its result tells whether a permission dialog was shown:
       only a duration between 2.5 and 60 seconds is tracked as a displayed dialog.
    */
    private fun trackPotentialPermissionDialogDisplay() {
        // A null from trackEnd means no start was recorded, and nothing is logged then.
        timeTracker.trackEnd(ACCESS_MEDIA_LOCATION_PERMISSION_TIMER_KEY)?.let { timer ->
            if (timer in 2501L..60000) {
                analytics.logEvent(TrackerSection.MEDIA_LOCATION_PERMISSION_DIALOG_DISPLAYED)
            }
        }
    }
}
