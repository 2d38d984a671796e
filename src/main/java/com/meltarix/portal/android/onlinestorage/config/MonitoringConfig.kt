package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Whether app monitoring (AppMon) events are sent, as the config service sets it.
 */
class MonitoringConfig @Inject constructor(context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    fun enableAppMon(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_APP_MON_ENABLED, enabled).apply()
    }

    /**
     * Off until the config service turns it on.
     */
    fun isAppMonEnabled(): Boolean = preferences.getBoolean(KEY_APP_MON_ENABLED, false)

    private companion object {
        const val KEY_APP_MON_ENABLED = "monitoring.appmon.enabled"
    }
}
