/*
 * Holds upselling settings in the application preferences file: a percentage, its increment, and a
 * flag choosing OTT upselling. The percentage and increment fall back to 80 and 5 when unset. The
 * flag getter first consults developer overrides in debug builds and only then reads the stored
 * value, so the setter's value can be shadowed in debug.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig

class UpsellingConfig(
        context: Context,
        val developerPreferences: DeveloperPreferences,
        val hostApi: HostApi) {

    companion object {
        private const val SETTING_UPSELLING_PERCENTAGE = "upselling.percentage"
        private const val SETTING_UPSELLING_PERCENTAGE_INCREMENT = "upselling.percentage_increment"
        private const val SETTING_UPSELLING_USE_OTT_UPSELL = "upselling.use_ott_upsell"
        private const val SETTING_UPSELLING_USE_OTT_UPSELL_DEFAULT = false

        const val CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE = 80
        const val CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE_INCREMENT = 5
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Stored and returned as given, with no clamping to 0..100.
     */
    var upsellingPercentage: Int
        get() = preferences.getInt(SETTING_UPSELLING_PERCENTAGE, UpsellingConfig.CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE)
        set(percentage) = preferences.edit().putInt(SETTING_UPSELLING_PERCENTAGE, percentage).apply()

    var upsellingPercentageIncrement: Int
        get() = preferences.getInt(SETTING_UPSELLING_PERCENTAGE_INCREMENT, UpsellingConfig.CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE_INCREMENT)
        set(percentage_increment) = preferences.edit().putInt(SETTING_UPSELLING_PERCENTAGE_INCREMENT, percentage_increment).apply()

    var isUsingOttUpselling: Boolean
        get() {
            // Developer overrides apply only in debug builds. forceIap is checked first, so if
            // both forceIap and forceOtt are set, the result is false.
            if (HostBuildConfig.isDebug()) {
                if (developerPreferences.forceIap) {
                    return false
                }
                if (developerPreferences.forceOtt) {
                    return true
                }
            }

            // Reached when the build is not debug or neither override is set. The result is false
            // unless true was stored.
            return preferences.getBoolean(SETTING_UPSELLING_USE_OTT_UPSELL, SETTING_UPSELLING_USE_OTT_UPSELL_DEFAULT)
        }
        set(use) = preferences.edit().putBoolean(SETTING_UPSELLING_USE_OTT_UPSELL, use).apply()
}
