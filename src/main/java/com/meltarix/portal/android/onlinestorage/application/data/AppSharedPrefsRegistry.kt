/*
 * Lists the names of app-owned shared preferences files so AppDataCleaner can clear each of them.
 * The companion opens the per-account consent preferences file, whose name comes from
 * TracoUserConsentStorage; that file is no enum entry, so the cleaner's loop does not clear it.
 */
package com.meltarix.portal.android.onlinestorage.application.data

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.application.account.consent.TracoUserConsentStorage
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

enum class AppSharedPrefsRegistry(val preferenceName: String) {
    MOBSI_STORE("AndroidMail.MobSi"),
    APP_STATS("application-stats"),
    BATCH_TRACKING_HELPER("BatchedURlSettings"),
    ONLINE_STORAGE_ACCOUNT_MANAGER("OnlineStorageAccountManager"),

    SENTRY_EVENTS("SentryEvents");

    companion object {
        @JvmStatic
        fun getTracoConsentUserPreferences(accountId: AccountId, context: Context): SharedPreferences {
            val prefsName = TracoUserConsentStorage.getPreferenceFileName(accountId)
            // Each account id maps to its own file name, so consent settings stay separate per
            // account.
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }
    }
}
