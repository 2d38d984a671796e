package com.meltarix.portal.apps.android.core.notifications.model

import com.meltarix.portal.apps.android.core.notifications.ExperimentalNotificationApi

@ExperimentalNotificationApi
const val CLOUD_NOTIFICATION_PREFIX = "com.meltarix.portal.onlinestorage."

// Raw keys must not carry the prefix themselves; it is added by NotificationKey.value.
@ExperimentalNotificationApi
fun String.toNotificationKey(): NotificationKey {
    // Throws IllegalStateException when the prefix is already present, so NotificationKey.value
    // never yields a doubled prefix.
    check(!this.startsWith(CLOUD_NOTIFICATION_PREFIX))
    return NotificationKey(this)
}

@ExperimentalNotificationApi
fun Int.toNotificationId(): NotificationId {
    return NotificationId(this)
}
