/*
 * Persists the spotlight's remaining view count and last display time in the app settings shared
 * preferences under prefixed keys. Reads fall back to defaults when a key is missing, and clear
 * removes only these keys.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class TimelineSearchSpotlightStore(context: Context) {

    companion object {
        private const val PREF_PREFIX = "timeline.search.spotlight."
        private val PREFS_NAME = ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * One lazily created editor is reused by every setter, and each write is applied
     * asynchronously.
     */
    private val preferencesEditor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    /**
     * Defaults to 3 when unset, so a fresh install allows three displays.
     */
    var remainingViewsCount: Int
        get() = preferences.getInt(PrefKeys.SPOTLIGHT_REMAINING_VIEWS.value, 3)
        set(viewsCount) = preferencesEditor.putInt(PrefKeys.SPOTLIGHT_REMAINING_VIEWS.value, viewsCount).apply()

    /**
     * Defaults to 0, which reads as never displayed.
     */
    var lastTimeSpotlightDisplayed: Long
        get() = preferences.getLong(PrefKeys.SPOTLIGHT_DISPLAYED.value, 0)
        set(timestamp) = preferencesEditor.putLong(PrefKeys.SPOTLIGHT_DISPLAYED.value, timestamp).apply()

    /**
     * Other settings in the shared file stay untouched, and afterwards the getters return their
     * defaults again.
     */
    fun clear() {
        with(preferencesEditor) {
            PrefKeys.values().forEach { key ->
                remove(key.value)
            }
            apply()
        }
    }

    /**
     * Key strings come out as "timeline.search.spotlight.displayed" and
     * "timeline.search.spotlight.remaining.views".
     */
    private enum class PrefKeys(val value: String) {
        SPOTLIGHT_DISPLAYED("$PREF_PREFIX" + "displayed"),
        SPOTLIGHT_REMAINING_VIEWS("$PREF_PREFIX" + "remaining.views")
    }
}
