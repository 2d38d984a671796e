package com.meltarix.portal.android.lib

/**
 * Shows and removes the notification a worker keeps up while it works.
 */
interface NotificationManagerCaller {
    fun showNotification(notificationId: Int)

    fun cancelNotification(notificationId: Int)
}
