package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Which crash reporting service the app reports to, and its address, as the config service sets
 * them.
 */
class CrashTrackingConfig @Inject constructor(context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * @param type the service's name, e.g. "sentry"
     * @param serverUrl the address crash reports are sent to
     */
    fun setCrashTracker(type: String?, serverUrl: String?) {
        preferences.edit()
            .putString(KEY_CRASH_TRACKING_TYPE, type)
            .putString(KEY_CRASH_TRACKER_SERVER_URL, serverUrl)
            .apply()
    }

    val crashTrackingType: CrashTrackingType
        get() = CrashTrackingType.from(preferences.getString(KEY_CRASH_TRACKING_TYPE, null))

    /**
     * Empty until the config service has named an address.
     */
    val crashTrackerServerUrl: String
        get() = preferences.getString(KEY_CRASH_TRACKER_SERVER_URL, null).orEmpty()

    private companion object {
        const val KEY_CRASH_TRACKING_TYPE = "crash.tracking.type"
        const val KEY_CRASH_TRACKER_SERVER_URL = "crash.tracking.server.url"
    }
}
