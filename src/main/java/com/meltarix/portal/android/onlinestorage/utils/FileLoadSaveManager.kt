package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.meltarix.portal.android.lib.authenticator.EncryptHelper

/**
 * Simple key-value settings of the app (lock state, pin, first-start flags), kept in the app
 * settings preferences.
 */
class FileLoadSaveManager(private val context: Context) {

    private val preferences: SharedPreferences = context.applicationContext.getSharedPreferences(
        ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName,
        Context.MODE_PRIVATE
    )

    @JvmOverloads
    fun readBoolean(key: String, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key, defaultValue)

    fun readString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun writeSetting(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun writeSetting(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun removeKey(key: String) {
        preferences.edit().remove(key).apply()
    }

    // The login of the single-account versions, kept in the default preferences until the
    // multi-account migration moves it into an account.
    private val legacyLoginPreferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    /** The stored user name of the single-account login, as stored (encrypted). */
    fun getEncryptedUsername(): String? = legacyLoginPreferences.getString(KEY_LEGACY_USERNAME, null)

    /** The user name of the single-account login: decrypted, or as stored when it is plain. */
    fun getUsername(): String? = getEncryptedUsername()?.let { stored ->
        EncryptHelper.getInstance(context).decryptBase64(stored) ?: stored
    }

    /** The login token of the single-account login. */
    fun getLoginToken(): String? = legacyLoginPreferences.getString(KEY_LEGACY_TOKEN, null)

    private companion object {
        const val KEY_LEGACY_USERNAME = "username"
        const val KEY_LEGACY_TOKEN = "token"
    }
}
