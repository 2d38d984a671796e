package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * The module's shared preference files (cleared together when the module's data is wiped) and
 * the names of its per-account files.
 */
enum class ModuleSharedPrefsRegistry(val preferenceName: String) {
    APP_SETTINGS_PREFERENCES("OnlineStorage.AppSettings"),
    CLOUD_PUSH_PREFERENCES("OnlineStorage.CloudPush"),
    ONLINE_STORAGE_ACCOUNT_MANAGER("OnlineStorage.AccountManager"),
    AUTO_UPLOAD_PREFERENCES("autoupload_prefs"),
    AVATAR_PREFERENCES("avatar_prefs");

    companion object {
        @JvmStatic
        fun getAccountPrefs(accountId: AccountId, context: Context): SharedPreferences =
            context.getSharedPreferences("OnlineStorage.Account.$accountId", Context.MODE_PRIVATE)

        @JvmStatic
        fun getAccountTimelinePrefs(accountId: AccountId, context: Context): SharedPreferences =
            context.getSharedPreferences("OnlineStorage.Timeline.$accountId", Context.MODE_PRIVATE)

        @JvmStatic
        fun getSuggestionsHistoryPrefs(accountId: AccountId, context: Context): SharedPreferences =
            context.getSharedPreferences("OnlineStorage.SuggestionsHistory.$accountId", Context.MODE_PRIVATE)
    }
}
