/*
 * Keeps a persistent count of app starts in a private SharedPreferences file whose name comes from
 * AppSharedPrefsRegistry, and the file is opened lazily on first use.
 */
package com.meltarix.portal.android.onlinestorage.application.ratingdialog

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.application.data.AppSharedPrefsRegistry
import dagger.Reusable

@Reusable
class AppStats(context: Context) {
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(APP_STATS_PREF_NAME, Context.MODE_PRIVATE)
    }

    fun incrementAppStartCount() {
        // Reads the current count, with 0 if none is stored, adds one and writes it back with
        // apply, so the write to disk is asynchronous.
        sharedPreferences.edit().putInt(PREF_STAT_APP_STARTS, (sharedPreferences.getInt(PREF_STAT_APP_STARTS, 0) + 1)).apply()
    }

    fun getAppStartCount(): Int = sharedPreferences.getInt(PREF_STAT_APP_STARTS, 0)

    companion object {
        const val PREF_STAT_APP_STARTS = "app_starts"
        val APP_STATS_PREF_NAME = AppSharedPrefsRegistry.APP_STATS.preferenceName
    }
}
