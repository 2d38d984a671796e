/*
 * Persists the two navigation flags behind NavigationStore in a private SharedPreferences file, so
 * the entry-point choice survives app restarts. Each getter reads its own key with false as
 * default, so a fresh install starts neither promoted nor timeline-last-active; each setter writes
 * just its own key.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.content.Context
import android.content.SharedPreferences

class PreferenceNavigationStore(context: Context) : NavigationStore {

    private var preferences: SharedPreferences

    override fun isTimelinePromoted(): Boolean {
        return preferences.getBoolean(KEY_WAS_TIMELINE_PROMOTED, false)
    }

    override fun setTimelinePromoted(value: Boolean) {
        // apply commits to disk in the background, but the new value is returned by the next read
        // at once.
        preferences.edit().putBoolean(KEY_WAS_TIMELINE_PROMOTED, value).apply()
    }

    override fun isTimelineLastActive(): Boolean {
        return preferences.getBoolean(KEY_WAS_TIMELINE_LAST_VISITED, false)
    }

    override fun setTimelineLastActive(value: Boolean) {
        preferences.edit().putBoolean(KEY_WAS_TIMELINE_LAST_VISITED, value).apply()
    }

    init {
        // Runs during construction, so every override below can rely on preferences being
        // assigned.
        preferences = context.getSharedPreferences("OnlineStorage.AppSettings", Context.MODE_PRIVATE)
    }

    companion object {
        private const val KEY_WAS_TIMELINE_PROMOTED = "navigationStore.wasTimelinePromoted"
        private const val KEY_WAS_TIMELINE_LAST_VISITED = "navigationStore.wasTimelineLastActive"
    }
}
