/*
 * Keeps the PIN lock state in the default shared preferences: whether locking is switched on, the
 * PIN itself, whether the app is currently locked, and a biometric flag that is only read here.
 * Every read goes straight to preferences. Every write goes through one lazily made editor with
 * apply(), so writes are stored asynchronously. The locked flag only counts once locking has been
 * activated with a non-empty PIN.
 */
package com.meltarix.portal.android.onlinestorage.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

/** Persists locked status and pin to persistent storage */
class PinlockStore(context: Context) {
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }
    /**
     * One editor is shared by all writers; each method stages its changes on it and then calls
     * apply().
     */
    private val preferencesEditor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    val pin: String
        get() = preferences.getString(PrefKeys.KEY_PINLOCK_PIN.value, "")!!

    /**
     * Both the stored flag and an active lock are needed: after deactivateLocking() the flag may
     * still be true, yet this returns false because the PIN is empty.
     */
    fun isLocked(): Boolean =
        preferences.getBoolean(PrefKeys.KEY_PINLOCK_IS_LOCKED.value, false) && isLockActivated()

    val isBiometricProtectionEnabled: Boolean
        get() = preferences.getBoolean(PrefKeys.KEY_PINLOCK_BIOMETRIC_PROTECTION.value, false)

    fun setLocked() {
        preferencesEditor
            .putBoolean(PrefKeys.KEY_PINLOCK_IS_LOCKED.value, true)
            .apply()
    }

    fun setUnlocked() {
        preferencesEditor
            .putBoolean(PrefKeys.KEY_PINLOCK_IS_LOCKED.value, false)
            .apply()
    }

    fun isLockActivated(): Boolean =
        preferences.getBoolean(PrefKeys.KEY_PINLOCK_PIN_ENABLED.value, false) && pin.isNotEmpty()

    fun activateLocking(newPin: String) {
        preferencesEditor
            .putBoolean(PrefKeys.KEY_PINLOCK_PIN_ENABLED.value, true)
            .putString(PrefKeys.KEY_PINLOCK_PIN.value, newPin)
            .apply()
    }

    fun deactivateLocking() {
        preferencesEditor
            .putBoolean(PrefKeys.KEY_PINLOCK_PIN_ENABLED.value, false)
            .putString(PrefKeys.KEY_PINLOCK_PIN.value, "")
            .apply()
    }

    fun clear() {
        // Removes all five keys, including the username and biometric entries that no other method
        // here writes.
        PrefKeys.entries.forEach { prefKey -> preferencesEditor.remove(prefKey.value) }
        preferencesEditor.apply()
    }

    private enum class PrefKeys(val value: String) {
        KEY_PINLOCK_USERNAME("username"),
        KEY_PINLOCK_PIN("pin"),
        KEY_PINLOCK_PIN_ENABLED("enablepinprotection"),
        KEY_PINLOCK_IS_LOCKED("is_locked"),
        KEY_PINLOCK_BIOMETRIC_PROTECTION("cloud_enablebiometricprotection")
    }
}
