/*
 * Persists the version list as a single string joined by ";" in a private SharedPreferences file,
 * which is opened lazily on first access.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes

import android.content.Context
import android.content.SharedPreferences

class AppVersionHistoryPreferences(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(APP_VERSIONS_PREFERENCES, Context.MODE_PRIVATE)
    }

    val versions: List<String>
        get() = preferences.getStringList(KEY_APP_VERSIONS)

    val versionsAsString: String
        get() = preferences.getString(KEY_APP_VERSIONS, "-")!!

    fun putVersions(appVersions: List<String>) =
        preferences.edit()
            .putStringList(KEY_APP_VERSIONS, appVersions)
            .apply()

    private fun SharedPreferences.Editor.putStringList(key: String, value: List<String>): SharedPreferences.Editor {
        return this.putString(key, value.joinToString(SEPARATOR))
    }

    private fun SharedPreferences.getStringList(key: String): List<String> {
        // The empty check stops an unset or empty value from becoming the one-item list [""]. A
        // version name containing ";" would be read back split in two.
        return this.getString(key, "")?.takeIf { it.isNotEmpty() }?.split(SEPARATOR).orEmpty()
    }

    companion object {
        private const val APP_VERSIONS_PREFERENCES = "app_versions_preferences"
        private const val KEY_APP_VERSIONS = "key_versions"
        private const val SEPARATOR = ";"
    }
}
