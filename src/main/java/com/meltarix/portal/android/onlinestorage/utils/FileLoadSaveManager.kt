package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Simple key-value settings of the app (lock state, pin, first-start flags), kept in the app
 * settings preferences.
 */
class FileLoadSaveManager(context: Context) {

    private val preferences: SharedPreferences = context.applicationContext.getSharedPreferences(
        ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName,
        Context.MODE_PRIVATE
    )

    @JvmOverloads
    fun readBoolean(key: String, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key, defaultValue)

    fun readString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun writeSetting(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun writeSetting(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun removeKey(key: String) {
        preferences.edit().remove(key).apply()
    }
}
