/*
 * Reads and writes a single registration URL string in the application-wide preferences file,
 * which is opened lazily on first access.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

class RegistrationConfig(context: Context) {

    companion object {
        private const val KEY_REGISTRATION_URL = "KEY_REGISTRATION_URL"
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * This is null until setRegistrationUrl has stored a value.
     */
    val registrationUrl: String?
        get() = preferences.getString(KEY_REGISTRATION_URL, null)

    /**
     * apply commits in memory at once and writes to disk asynchronously.
     */
    fun setRegistrationUrl(registrationUrl: String) = preferences.edit().putString(KEY_REGISTRATION_URL, registrationUrl).apply()
}
