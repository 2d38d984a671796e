package com.meltarix.portal.android.looksui.components.accountspicker

import android.content.Context

/**
 * Keeps whether the account picker was left expanded, across screens and app starts.
 */
class AccountPickerStateManager(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var expanded: Boolean
        get() = preferences.getBoolean(KEY_EXPANDED, false)
        set(value) {
            preferences.edit().putBoolean(KEY_EXPANDED, value).apply()
        }

    private companion object {
        const val PREFERENCES_NAME = "looksui_account_picker"
        const val KEY_EXPANDED = "expanded"
    }
}
