package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager

/**
 * Applies and stores the chosen appearance. The value is one of [LIGHT], [DARK] or
 * [FOLLOW_SYSTEM] (the entry values of the theme setting), kept under the theme preference key.
 */
class DayAndNightModeHelper(context: Context) {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    /** The stored appearance; [FOLLOW_SYSTEM] until the user chose one. */
    val dayNightMode: String
        get() = preferences.getString(PREF_KEY_THEME, FOLLOW_SYSTEM) ?: FOLLOW_SYSTEM

    /** Applies the stored appearance (at start). */
    fun applyDayNightMode() {
        AppCompatDelegate.setDefaultNightMode(toNightMode(dayNightMode))
    }

    /** Stores and applies a newly chosen appearance. */
    fun applyDayNightMode(mode: String) {
        preferences.edit().putString(PREF_KEY_THEME, mode).apply()
        AppCompatDelegate.setDefaultNightMode(toNightMode(mode))
    }

    private fun toNightMode(mode: String): Int = when (mode) {
        LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
        DARK -> AppCompatDelegate.MODE_NIGHT_YES
        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }

    companion object {
        const val PREF_KEY_THEME = "cloud_theme"
        const val LIGHT = "light"
        const val DARK = "dark"
        const val FOLLOW_SYSTEM = "system"
    }
}
