package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import javax.inject.Inject

/**
 * The remote kill switches of the auto backup. Debug builds read the developer's switches instead
 * of the remote ones.
 */
class AutobackupConfig @Inject constructor(
    context: Context,
    private val developerPreferences: DeveloperPreferences
) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * When on, the auto backup is stopped completely.
     */
    var autoBackupHardKillOn: Boolean
        get() = if (HostBuildConfig.isDebug()) developerPreferences.autoBackupHardKill
        else preferences.getBoolean(SETTING_AUTOBACKUP_HARD_KILL, false)
        set(value) = preferences.edit().putBoolean(SETTING_AUTOBACKUP_HARD_KILL, value).apply()

    /**
     * When on, no new auto backup is started.
     */
    var autoBackupSoftKillOn: Boolean
        get() = if (HostBuildConfig.isDebug()) developerPreferences.autoBackupSoftKill
        else preferences.getBoolean(SETTING_AUTOBACKUP_SOFT_KILL, false)
        set(value) = preferences.edit().putBoolean(SETTING_AUTOBACKUP_SOFT_KILL, value).apply()

    private companion object {
        const val SETTING_AUTOBACKUP_HARD_KILL = "autobackup.hard.disabled"
        const val SETTING_AUTOBACKUP_SOFT_KILL = "autobackup.soft.disabled"
    }
}
