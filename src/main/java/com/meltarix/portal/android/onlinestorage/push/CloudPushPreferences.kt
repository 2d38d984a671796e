/*
 * Stores push registration state in a private SharedPreferences file that is opened lazily on
 * first use. It keeps the last token and, for each account, the time of the last successful
 * registration. Every write goes through apply, so it is saved to disk asynchronously.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class CloudPushPreferences(val context: Context, val appSettingsPreferences: AppSettingsPreferences) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            CLOUD_PUSH_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    private fun getTimestampPreferenceKey(accountId: AccountId): String {
        // Each key is the timestamp prefix, a dash and the AccountId's string form, so each
        // account gets its own entry.
        return "$KEY_PUSH_REGISTRATION_TIMESTAMP-$accountId"
    }

    var pushToken: String?
        get() = preferences.getString(KEY_PUSH_REGISTRATION_TOKEN, "")
        set(value) {
            val editor = preferences.edit()
            editor.putString(KEY_PUSH_REGISTRATION_TOKEN, value)
            editor.apply()
        }

    fun getPushRegistrationTimestampForAccount(accountId: AccountId): Long {
        // Returns 0 for an account with no entry, which is older than any expiry threshold.
        return preferences.getLong(getTimestampPreferenceKey(accountId), 0)
    }

    fun setPushRegistrationTimestampForAccount(accountId: AccountId, pushRegistrationTimestamp: Long) {
        // Every saved registration time also triggers cleanPushDetails on the app settings.
        appSettingsPreferences.cleanPushDetails()
        val editor = preferences.edit()
        editor.putLong(getTimestampPreferenceKey(accountId), pushRegistrationTimestamp)
        editor.apply()
    }

    fun deletePushRegistrationTimestampForAccount(accountId: AccountId) {
        val editor = preferences.edit()
        editor.remove(getTimestampPreferenceKey(accountId))
        editor.apply()
    }

    fun clearPrefs() {
        val editor = preferences.edit()
        // Removes the token and every account timestamp in this file.
        editor.clear()
        editor.apply()
    }

    companion object {
        val CLOUD_PUSH_PREFERENCES = ModuleSharedPrefsRegistry.CLOUD_PUSH_PREFERENCES.preferenceName
        private const val KEY_PUSH_REGISTRATION_TIMESTAMP = "push.registration.details.timestamp"
        private const val KEY_PUSH_REGISTRATION_TOKEN = "push.registration.details.token"
    }
}
