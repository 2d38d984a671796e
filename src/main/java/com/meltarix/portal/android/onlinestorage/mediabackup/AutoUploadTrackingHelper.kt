package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import java.util.concurrent.TimeUnit

/**
 * Reports that the photo backup is on but may not read the photos, at most once a day.
 */
class AutoUploadTrackingHelper(
    private val analytics: Analytics,
    private val trackerStore: TrackerStore,
    private val androidPermissions: AndroidPermissions,
    private val currentTime: CurrentTime
) {

    fun tryToSendMissingAutoUploadPermissionPixel() {
        if (androidPermissions.isReadPermissionGranted()) return
        val now = currentTime.millis
        val lastSent = trackerStore.missingPermissionsTimestamp
        if (lastSent == TrackerStore.DEFAULT_MISSING_PERMISSIONS_TIMESTAMP || now - lastSent >= PERIOD_MILLIS) {
            analytics.logEvent(TrackerSection.AUTO_UPLOAD_MISSING_PERMISSION)
            trackerStore.setMissingPermissionsTimestamp(now)
        }
    }

    private companion object {
        val PERIOD_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}
