package com.meltarix.portal.android.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Saves simple settings in the app's default preferences.
 */
public class LoadSaveManager {

    private final SharedPreferences preferences;

    public LoadSaveManager(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void writeSetting(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
