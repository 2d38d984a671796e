package com.meltarix.portal.apps.android.core.notifications.internal

import androidx.core.app.NotificationManagerCompat

import com.meltarix.portal.apps.android.core.notifications.ExperimentalNotificationApi
import com.meltarix.portal.apps.android.core.notifications.model.NotificationImportance

import timber.log.Timber

/**
 * Best practice recommendation of notification channels (Settings.)
 */
@ExperimentalNotificationApi
class NotificationChannelValidator {

    /**
     * A sound should be present when [importance] is IMPORTANCE_DEFAULT or higher.
     */
    fun verifySound(importance: NotificationImportance, enableSound: Boolean) {
        // This only logs a warning and never throws, so channel creation still goes ahead without
        // sound.
        if (importance.value >= NotificationManagerCompat.IMPORTANCE_DEFAULT && !enableSound) {
            Timber.w("Any notification with IMPORTANCE_DEFAULT or higher should have sound.")
        }
    }

    /**
     * A length less or equal to [MAX_ALLOWED_NAME_LENGTH]
     */
    fun verifyName(name: String) {
        // Longer names are logged, not truncated or rejected.
        if (name.length > MAX_ALLOWED_NAME_LENGTH) {
            Timber.w("The '$name' is over $MAX_ALLOWED_NAME_LENGTH characters limit.")
        }
    }

    /**
     * A length less or equal to [MAX_ALLOWED_DESCRIPTION_LENGTH]
     */
    fun verifyDescription(description: String?) {
        // A null description is allowed and skips the length check.
        if (description != null && description.length > MAX_ALLOWED_DESCRIPTION_LENGTH) {
            Timber.w("The '$description' is over $MAX_ALLOWED_DESCRIPTION_LENGTH characters limit.")
        }
    }

    companion object {
        private const val MAX_ALLOWED_DESCRIPTION_LENGTH = 300
        private const val MAX_ALLOWED_NAME_LENGTH = 40
    }
}
