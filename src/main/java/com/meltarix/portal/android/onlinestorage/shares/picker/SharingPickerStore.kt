/*
 * Persists the recently picked share targets in the module's app-settings SharedPreferences as one
 * string. Entries are joined by ';', and each entry is split into package and activity class at
 * the first '/'.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class SharingPickerStore(context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * One editor is created lazily and reused for every write.
     */
    private val preferencesEditor by lazy {
        preferences.edit()
    }

    var favoriteApps: List<AppId>
        get() {
            val value = preferences.getStringList(PrefKeys.RECENT_APPS.value)
            // An entry with no '/' yields an empty package and an empty class, because that is the
            // missing-delimiter value passed.
            return value.map {
                AppId(
                    packageName = it.substringBefore(PACKAGE_ACTIVITY_SEPARATOR, ""),
                    activityQualifiedClass = it.substringAfter(PACKAGE_ACTIVITY_SEPARATOR, "")
                )
            }
        }
        set(value) {
            preferencesEditor.apply {
                // The getter expects each entry as package, '/', class, so AppId.toString must
                // produce that form for entries to read back. apply writes asynchronously.
                putStringList(PrefKeys.RECENT_APPS.value, value.map { it.toString() })
            }
                .apply()
        }

    private fun SharedPreferences.Editor.putStringList(key: String, value: List<String>): SharedPreferences.Editor {
        return putString(key, value.joinToString(LIST_SEPARATOR))
    }

    private fun SharedPreferences.getStringList(key: String): List<String> {
        // A missing or empty value reads as an empty list, which is what an empty history writes,
        // since joining no entries gives an empty string.
        return getString(key, null)?.takeIf { it.isNotEmpty() }?.split(LIST_SEPARATOR) ?: emptyList()
    }

    private enum class PrefKeys(val value: String) {
        RECENT_APPS("${PREF_PREFIX}recent.apps")
    }

    companion object {
        private val PREFS_NAME = ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName
        private const val PREF_PREFIX = "sharing.picker"
        private const val LIST_SEPARATOR = ";"
        private const val PACKAGE_ACTIVITY_SEPARATOR = "/"
    }
}
