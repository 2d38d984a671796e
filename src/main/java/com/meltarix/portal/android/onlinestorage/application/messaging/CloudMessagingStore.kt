/*
 * Persists the FCM token, and the time it was saved, in the application's private shared
 * preferences. From those two values it derives whether a token is registered and whether it is
 * still within its seven-day lifespan.
 */
package com.meltarix.portal.android.onlinestorage.application.messaging

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

import java.util.concurrent.TimeUnit

class CloudMessagingStore(
    context: Context,
    private val currentTime: CurrentTime
) {

    /**
     * The preferences are opened lazily, on first use.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            AppSettingsPreferences.APPLICATION_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    var registrationToken: String?
        get() = preferences.getString(KEY_FCM_TOKEN, null)
        set(value) {
            preferences.edit()
                .putString(KEY_FCM_TOKEN, value)
                .apply()
            // Every write stamps the current time, including writes of null.
            registrationTokenDate = currentTime.millis
        }

    /**
     * Reads -1 if no date has ever been saved.
     */
    private var registrationTokenDate: Long
        get() = preferences.getLong(KEY_FCM_TOKEN_DATE_MILLIS, -1L)
        set(value) = preferences.edit()
            .putLong(KEY_FCM_TOKEN_DATE_MILLIS, value)
            .apply()

    /**
     * For example, a token saved at time T is valid through exactly T plus 7 days and invalid 1 ms
     * later. A non-empty token is also required.
     */
    val hasValidToken: Boolean
        get() = (registrationTokenDate + TOKEN_REGISTRATION_LIFESPAN < currentTime.millis).not() &&
            isRegistered

    val isRegistered: Boolean
        get() = registrationToken.isNullOrEmpty().not()

    companion object {
        private const val KEY_FCM_TOKEN = "cloudMessaging.token"
        private const val KEY_FCM_TOKEN_DATE_MILLIS = "cloudMessaging.tokenDate"
        private val TOKEN_REGISTRATION_LIFESPAN = TimeUnit.DAYS.toMillis(7)
    }
}
