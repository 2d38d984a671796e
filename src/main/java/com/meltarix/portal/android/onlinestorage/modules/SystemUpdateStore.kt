/*
 * Keeps two values under one key prefix in the default shared preferences: the last stored SDK
 * version and a flag for a backup folder path migration. clear removes both.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.preference.PreferenceManager

/**
 * Store for system update related state, such as the last known SDK version.
 */
class SystemUpdateStore(private val context: Context) {

    companion object {
        private const val PREF_PREFIX = "cloud.system_update."
    }

    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * One editor is reused by both setters and by clear, and each change is applied right after it
     * is made.
     */
    private val preferencesEditor by lazy {
        preferences.edit()
    }

    private enum class PrefKeys(val value: String) {
        SDK_VERSION_INT("${PREF_PREFIX}os_version"),

        BACKUP_FOLDERS_PATHS_MIGRATED("${PREF_PREFIX}backup_folder_paths_migration")
    }

    /**
     * Until a value is stored, or after clear, reads return the SDK level of the running device.
     */
    var sdkVersionInt: Int
        get() = preferences.getInt(PrefKeys.SDK_VERSION_INT.value, Build.VERSION.SDK_INT)
        set(value) = preferencesEditor.putInt(PrefKeys.SDK_VERSION_INT.value, value).apply()

    var isBackupFoldersPathMigrated: Boolean
        get() = preferences.getBoolean(PrefKeys.BACKUP_FOLDERS_PATHS_MIGRATED.value, false)
        set(value) = preferencesEditor.putBoolean(PrefKeys.BACKUP_FOLDERS_PATHS_MIGRATED.value, value).apply()

    fun clear() = preferencesEditor.run {
        PrefKeys.values().forEach { key -> remove(key.value) }
        apply()
    }
}
