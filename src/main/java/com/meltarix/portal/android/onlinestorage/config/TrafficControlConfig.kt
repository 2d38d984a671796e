/*
 * Stores the maximum soft and hard backoff times as ints in the application preferences file. When
 * nothing has been stored, it falls back to fixed defaults; the key names say the values are
 * seconds.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

class TrafficControlConfig(context: Context) {

    companion object {
        private const val SETTING_MAXIMUM_SOFT_BACKOFF_TIME = "traffic.control.max.soft.backoff.time.seconds"
        private const val SETTING_MAXIMUM_HARD_BACKOFF_TIME = "traffic.control.max.hard.backoff.time.seconds"

        /**
         * These defaults are returned while a key is absent. For example, maximumHardBackoffTime
         * reads 120 until a value is written.
         */
        const val CONFIG_DEFAULT_MAXIMUM_SOFT_BACKOFF_TIME = 8
        const val CONFIG_DEFAULT_MAXIMUM_HARD_BACKOFF_TIME = 120
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    var maximumSoftBackoffTime: Int
        get() = preferences.getInt(SETTING_MAXIMUM_SOFT_BACKOFF_TIME, TrafficControlConfig.CONFIG_DEFAULT_MAXIMUM_SOFT_BACKOFF_TIME)
        set(backoffTime) {
            // The setters accept any Int, with no range check, and persist it asynchronously
            // through apply.
            preferences.edit().putInt(SETTING_MAXIMUM_SOFT_BACKOFF_TIME, backoffTime).apply()
        }

    var maximumHardBackoffTime: Int
        get() = preferences.getInt(SETTING_MAXIMUM_HARD_BACKOFF_TIME, TrafficControlConfig.CONFIG_DEFAULT_MAXIMUM_HARD_BACKOFF_TIME)
        set(backoffTime) {
            preferences.edit().putInt(SETTING_MAXIMUM_HARD_BACKOFF_TIME, backoffTime).apply()
        }
}
