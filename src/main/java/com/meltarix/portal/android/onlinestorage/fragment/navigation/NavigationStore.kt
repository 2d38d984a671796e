/*
 * Stores navigation flags in the shared application preferences file. The preferences are opened
 * on first use, and each property reads or writes its own key.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences

/**
 * Access for [Navigation] data.
 */
open class NavigationStore(context: Context) {

    /**
     * Defaults to true, so a fresh install starts on the timeline; apply() updates memory at once
     * and writes to disk in the background.
     */
    open var isTimelineLastActive: Boolean
        get() = preferences.getBoolean(KEY_WAS_TIMELINE_LAST_VISITED, true)
        set(value) = preferences.edit().putBoolean(KEY_WAS_TIMELINE_LAST_VISITED, value).apply()

    /**
     * Defaults to false until something sets it, so onboarding counts as not yet shown.
     */
    open var hasShowedOnboarding: Boolean
        get() = preferences.getBoolean(KEY_HAS_SHOWED_ONBOARDING, false)
        set(value) = preferences.edit().putBoolean(KEY_HAS_SHOWED_ONBOARDING, value).apply()

    /**
     * Lazy, so the preferences file is only opened when a property is first read or written.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    companion object {
        private const val KEY_WAS_TIMELINE_LAST_VISITED = "navigationStore.wasTimelineLastActive"
        private const val KEY_HAS_SHOWED_ONBOARDING = "navigationStore.hasShowedOnboarding"
    }
}
