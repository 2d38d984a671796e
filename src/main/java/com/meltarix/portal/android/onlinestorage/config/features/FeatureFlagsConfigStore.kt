package com.meltarix.portal.android.onlinestorage.config.features

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.configuration.FeatureFlagsConfiguration
import javax.inject.Inject

/**
 * The feature flags the config service sets.
 */
class FeatureFlagsConfigStore @Inject constructor(appContext: Context) {

    private val preferences: SharedPreferences by lazy {
        appContext.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Off until the config service turns it on.
     */
    fun isTracking2Enabled(): Boolean = preferences.getBoolean(KEY_TRACKING2_ENABLED, false)

    fun applyFeatureFlagConfigs(configuration: FeatureFlagsConfiguration) {
        preferences.edit().putBoolean(KEY_TRACKING2_ENABLED, configuration.isTracking2Enabled).apply()
    }

    private companion object {
        const val KEY_TRACKING2_ENABLED = "feature.flags.tracking2.enabled"
    }
}
