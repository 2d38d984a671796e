package com.meltarix.portal.android.onlinestorage.developer

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The switches of the developer menu, kept in their own shared preferences.
 */
class DeveloperPreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var isStrictModeOn: Boolean
        get() = preferences.getBoolean(KEY_STRICT_MODE, false)
        set(value) = preferences.edit { putBoolean(KEY_STRICT_MODE, value) }

    var isLeakCanaryOn: Boolean
        get() = preferences.getBoolean(KEY_LEAK_CANARY, false)
        set(value) = preferences.edit { putBoolean(KEY_LEAK_CANARY, value) }

    var activateChucker: Boolean
        get() = preferences.getBoolean(KEY_CHUCKER, false)
        set(value) = preferences.edit { putBoolean(KEY_CHUCKER, value) }

    var trackingToasts: Boolean
        get() = preferences.getBoolean(KEY_TRACKING_TOASTS, false)
        set(value) = preferences.edit { putBoolean(KEY_TRACKING_TOASTS, value) }

    var pclCocosDraft: Boolean
        get() = preferences.getBoolean(KEY_PCL_COCOS_DRAFT, false)
        set(value) = preferences.edit { putBoolean(KEY_PCL_COCOS_DRAFT, value) }

    var cocosDraft: Boolean
        get() = preferences.getBoolean(KEY_COCOS_DRAFT, false)
        set(value) = preferences.edit { putBoolean(KEY_COCOS_DRAFT, value) }

    var autoBackupHardKill: Boolean
        get() = preferences.getBoolean(KEY_AUTO_BACKUP_HARD_KILL, false)
        set(value) = preferences.edit { putBoolean(KEY_AUTO_BACKUP_HARD_KILL, value) }

    var autoBackupSoftKill: Boolean
        get() = preferences.getBoolean(KEY_AUTO_BACKUP_SOFT_KILL, false)
        set(value) = preferences.edit { putBoolean(KEY_AUTO_BACKUP_SOFT_KILL, value) }

    var forceOtt: Boolean
        get() = preferences.getBoolean(KEY_FORCE_OTT, false)
        set(value) = preferences.edit { putBoolean(KEY_FORCE_OTT, value) }

    var forceIap: Boolean
        get() = preferences.getBoolean(KEY_FORCE_IAP, false)
        set(value) = preferences.edit { putBoolean(KEY_FORCE_IAP, value) }

    /** Until this time (millis) the remote config is not applied; 0 when not suspended. */
    var cocosConfigSuspendUntil: Long
        get() = preferences.getLong(KEY_COCOS_CONFIG_SUSPEND_UNTIL, 0L)
        set(value) = preferences.edit { putLong(KEY_COCOS_CONFIG_SUSPEND_UNTIL, value) }

    private companion object {
        const val PREFERENCES_NAME = "developer_preferences"
        const val KEY_STRICT_MODE = "strict_mode"
        const val KEY_LEAK_CANARY = "leak_canary"
        const val KEY_CHUCKER = "activate_chucker"
        const val KEY_TRACKING_TOASTS = "tracking_toasts"
        const val KEY_PCL_COCOS_DRAFT = "pcl_cocos_draft"
        const val KEY_COCOS_DRAFT = "cocos_draft"
        const val KEY_AUTO_BACKUP_HARD_KILL = "auto_backup_hard_kill"
        const val KEY_AUTO_BACKUP_SOFT_KILL = "auto_backup_soft_kill"
        const val KEY_FORCE_OTT = "force_ott"
        const val KEY_FORCE_IAP = "force_iap"
        const val KEY_COCOS_CONFIG_SUSPEND_UNTIL = "cocos_config_suspend_until"
    }
}
