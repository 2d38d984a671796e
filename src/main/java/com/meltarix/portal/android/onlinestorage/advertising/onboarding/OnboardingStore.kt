/*
 * Persists whether onboarding has been shown as one boolean in the app settings SharedPreferences.
 * The preferences and one editor are created lazily on first use, and that single editor is reused
 * for every write. Writes go through apply(), so they reach disk asynchronously. clear removes
 * every key listed in PrefKeys.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class OnboardingStore(context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private val preferencesEditor by lazy { preferences.edit() }

    fun isOnboardingDisplayed(): Boolean {
        // Returns false when the key was never written or after clear.
        return preferences.getBoolean(PrefKeys.ONBOARDING_DISPLAYED.value, false)
    }

    fun setOnboardingDisplayed(isDisplayed: Boolean) {
        preferencesEditor.putBoolean(PrefKeys.ONBOARDING_DISPLAYED.value, isDisplayed).apply()
    }

    fun clear() {
        for (key in PrefKeys.values()) {
            preferencesEditor.remove(key.value)
        }
        preferencesEditor.apply()
    }

    private enum class PrefKeys(val value: String) {
        /**
         * Resolves to the key "onboarding.displayed".
         */
        ONBOARDING_DISPLAYED("$PREF_PREFIX"+"displayed")
    }

    companion object {
        private const val PREF_PREFIX = "onboarding."
        private val PREFS_NAME = ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName
    }
}
