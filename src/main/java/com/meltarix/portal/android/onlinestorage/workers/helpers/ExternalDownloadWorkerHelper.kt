/*
 * Supplies the pieces that the external download work needs from WorkManager: a network-only
 * constraint and the foreground notification that keeps the work running in the foreground.
 */
package com.meltarix.portal.android.onlinestorage.workers.helpers

import android.content.Context

import androidx.work.Constraints
import androidx.work.ForegroundInfo
import androidx.work.NetworkType

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.workers.model.ForegroundInfoCompat
import com.meltarix.portal.android.onlinestorage.workers.model.ForegroundServiceType

private const val EXTERNAL_DOWNLOAD_NOTIFICATION_CHANNEL_ID = "channelId_ExternalDownloadNotification"
private const val EXTERNAL_DOWNLOAD_NOTIFICATION_ID = 1339

/**
 * Work gated by these constraints waits until any network connection is available; metered or
 * roaming networks are not excluded.
 */
fun getDownloadConstraints(): Constraints {
    return Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
}

/**
 * Builds the notification title and text from string resources and wraps them with a fixed
 * notification id, so every external download reuses one notification slot.
 */
fun Context.externalDownloadForegroundInfo(fileNotificationManager: FileNotificationManager): ForegroundInfo {
    val notification = fileNotificationManager.buildBackgroundInfoNotification(
        getString(R.string.cloud_background_download_service_notification_title),
        getString(R.string.cloud_background_download_service_notification_text)
    )

    // The `!!` throws a NullPointerException if the notification manager returns null. DataSync is
    // required because ForegroundInfoCompat rejects a missing or None type on API 34+.
    return ForegroundInfoCompat.create(EXTERNAL_DOWNLOAD_NOTIFICATION_ID, notification!!, ForegroundServiceType.DataSync)
}
