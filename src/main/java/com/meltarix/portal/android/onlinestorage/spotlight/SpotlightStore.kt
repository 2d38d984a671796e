/*
 * Persists spotlight state in the module's app-settings SharedPreferences: one shared cursor int
 * and one counter per spotlight. addSpotlightCount increments a counter, and setSpotlightClicked
 * sets it straight to MAX_SHOW_COUNT. getSpotlightCount returns the stored value so callers can
 * compare it with that limit, and clear removes every key.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class SpotlightStore(context: Context) {

    private enum class PrefKeys(val value: String) {
        SPOTLIGHT_LIST_CURSOR("spotlight.list.cursor"),
        FAB_SPOTLIGHT_DISPLAYED("spotlight.fab.displayed"),
        GEO_SEARCH_SPOTLIGHT_DISPLAYED("spotlight.geo.search.displayed");
    }

    companion object {
        const val MAX_SHOW_COUNT = 1
        private val PREFS_NAME = ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName
    }

    /**
     * Every Spotlight value needs an entry here, because the !! lookups below throw for any
     * missing value.
     */
    private val prefKeyMap: Map<SpotlightManager.Spotlight, PrefKeys> =
        mapOf(
            SpotlightManager.Spotlight.FAB to PrefKeys.FAB_SPOTLIGHT_DISPLAYED,
            SpotlightManager.Spotlight.GEO_SEARCH to PrefKeys.GEO_SEARCH_SPOTLIGHT_DISPLAYED,
        )

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
    /**
     * A single lazily created Editor is reused for every write, and each write ends with apply,
     * which stores the change asynchronously.
     */
    private val preferencesEditor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    var cursor: Int
        get() = preferences.getInt(PrefKeys.SPOTLIGHT_LIST_CURSOR.value, 0)
        set(value) = preferencesEditor.putInt(PrefKeys.SPOTLIGHT_LIST_CURSOR.value, value).apply()

    /**
     * Reads the counter and then writes it back without locking. For example, a stored 0 becomes
     * 1, which already equals MAX_SHOW_COUNT.
     */
    fun addSpotlightCount(spotlight: SpotlightManager.Spotlight) {
        val count = preferences.getInt(prefKeyMap[spotlight]!!.value, 0) + 1
        preferencesEditor.putInt(prefKeyMap[spotlight]!!.value, count).apply()
    }

    fun getSpotlightCount(spotlight: SpotlightManager.Spotlight) =
        preferences.getInt(prefKeyMap[spotlight]!!.value, 0)

    /**
     * Overwrites the counter with MAX_SHOW_COUNT whatever its current value.
     */
    fun setSpotlightClicked(spotlight: SpotlightManager.Spotlight) {
        preferencesEditor.putInt(prefKeyMap[spotlight]!!.value, MAX_SHOW_COUNT).apply()
    }

    /**
     * Queues removal of all three keys, including the cursor, and commits them together with one
     * apply.
     */
    fun clear() {
        for (key in PrefKeys.values()) {
            preferencesEditor.remove(key.value)
        }
        preferencesEditor.apply()
    }
}
