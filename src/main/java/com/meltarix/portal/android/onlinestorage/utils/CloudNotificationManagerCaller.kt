package com.meltarix.portal.android.onlinestorage.utils

import android.app.Notification
import com.meltarix.portal.android.lib.NotificationManagerCaller
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import timber.log.Timber

/**
 * Shows and removes a worker's notification through the module's [NotificationManagerProxy].
 * [notificationFactory] builds the notification for an id; an id it has none for shows nothing.
 */
class CloudNotificationManagerCaller @JvmOverloads constructor(
    private val notificationManagerProxy: NotificationManagerProxy,
    private val notificationFactory: (Int) -> Notification? = { null }
) : NotificationManagerCaller {

    override fun showNotification(notificationId: Int) {
        val notification = notificationFactory(notificationId)
        if (notification == null) {
            Timber.w("No notification known for id %d", notificationId)
            return
        }
        notificationManagerProxy.notify(notificationId, notification)
    }

    override fun cancelNotification(notificationId: Int) {
        notificationManagerProxy.cancel(notificationId)
    }
}
