package com.meltarix.portal.android.lib

import androidx.work.CoroutineWorker
import timber.log.Timber

/**
 * Runs the work of the worker, showing the notification [cloudNotificationId] while it runs (none
 * for null). A notification that cannot be shown does not stop the work; it is removed when the
 * work ends, also when the work fails.
 */
suspend fun CoroutineWorker.tryToShowNotificationAndDoWork(
    cloudNotificationId: Int?,
    notificationManagerCaller: NotificationManagerCaller,
    doWork: suspend () -> Unit
) {
    val shownNotificationId = cloudNotificationId?.takeIf { notificationId ->
        try {
            notificationManagerCaller.showNotification(notificationId)
            true
        } catch (e: RuntimeException) {
            Timber.w(e, "The notification of %s could not be shown", javaClass.simpleName)
            false
        }
    }
    try {
        doWork()
    } finally {
        shownNotificationId?.let { notificationManagerCaller.cancelNotification(it) }
    }
}
