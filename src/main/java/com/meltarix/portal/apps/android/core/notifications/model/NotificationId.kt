/*
 * Wraps a raw Int notification id without boxing, and value returns it unchanged.
 */
package com.meltarix.portal.apps.android.core.notifications.model

import com.meltarix.portal.apps.android.core.notifications.ExperimentalNotificationApi

@ExperimentalNotificationApi
@JvmInline
value class NotificationId(private val rawId: Int) {

    val value: Int
        get() = rawId

    companion object {
        /**
         * Lets 10100.notificationId build an id through toNotificationId.
         */
        val Int.notificationId: NotificationId
            get() = this.toNotificationId()
    }
}
