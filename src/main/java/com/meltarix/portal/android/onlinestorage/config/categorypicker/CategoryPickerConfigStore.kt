/*
 * Persists the category picker variant name as a plain string in the shared application
 * preferences under one fixed key. Values are written and read back without validation.
 */
package com.meltarix.portal.android.onlinestorage.config.categorypicker

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences

class CategoryPickerConfigStore(context: Context) {

    companion object {
        private const val SETTING_CATEGORY_PICKER_CONFIG_VARIANT_NAME = "category_picker_config"
    }

    /**
     * Lazy, so the preferences are opened only on the first read or write, not when the store is
     * constructed.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    fun setCategoryPickerVariant(variant: String) {
        val editor = preferences.edit()
        editor.putString(SETTING_CATEGORY_PICKER_CONFIG_VARIANT_NAME, variant)
        // apply() writes to disk asynchronously, but a read right after it already sees the new
        // value in memory.
        editor.apply()
    }

    fun getCategoryPickerVariant(): String? {
        // Returns null when no variant has ever been stored.
        return preferences.getString(SETTING_CATEGORY_PICKER_CONFIG_VARIANT_NAME, null)
    }
}
