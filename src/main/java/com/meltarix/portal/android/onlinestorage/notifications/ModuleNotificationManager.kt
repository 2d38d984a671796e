package com.meltarix.portal.android.onlinestorage.notifications

import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager

/**
 * Creates the notification channels of the file module; without them its notifications are not
 * shown from Android 8 on.
 */
class ModuleNotificationManager(
    private val fileNotificationManager: FileNotificationManager,
    private val shareNotificationsManager: ShareNotificationsManager
) {

    fun createChannels() {
        fileNotificationManager.createChannel()
        shareNotificationsManager.createChannel()
    }
}
