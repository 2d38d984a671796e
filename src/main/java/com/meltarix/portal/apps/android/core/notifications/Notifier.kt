package com.meltarix.portal.apps.android.core.notifications

import com.meltarix.portal.apps.android.core.notifications.model.NotificationId

/**
 * Contract enables posting and canceling notifications.
 */
@ExperimentalNotificationApi
interface Notifier {

    /**
     * Posts a sample notification.
     */
    fun postSampleNotification()

    /**
     * Cancels a notification by its <code>id</code>.
     *
     * @param id The notification id.
     */
    fun cancelNotification(id: NotificationId)
}
