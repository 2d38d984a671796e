package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Whether the user has turned on the development mode (more logging, shorter waits).
 */
class DevelopmentConfig @Inject constructor(context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    var isDevelopmentModeOn: Boolean
        get() = preferences.getBoolean(KEY_DEVELOPMENT_MODE, false)
        set(value) = preferences.edit().putBoolean(KEY_DEVELOPMENT_MODE, value).apply()

    private companion object {
        const val KEY_DEVELOPMENT_MODE = "development.mode.on"
    }
}
