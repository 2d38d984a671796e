package com.meltarix.portal.apps.android.core.notifications.model

import com.meltarix.portal.apps.android.core.notifications.ExperimentalNotificationApi

@ExperimentalNotificationApi
@JvmInline
value class NotificationKey(private val rawKey: String) {

    /**
     * Prefix is added on every read and rawKey stays unprefixed, so "OTHER" gives
     * "com.meltarix.portal.onlinestorage.OTHER".
     */
    val value: String
        get() = "$CLOUD_NOTIFICATION_PREFIX$rawKey"

    companion object {
        val String.notificationKey: NotificationKey
            get() = this.toNotificationKey()
    }
}
