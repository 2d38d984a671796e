package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The auto upload's own settings: until when it is paused (0 = not paused).
 */
public class AutoUploadStore {

    private static final String PREFERENCES_NAME = "autoupload_preferences";
    static final String KEY_PAUSED_UNTIL = "autoupload_paused_until";

    private final SharedPreferences preferences;

    public AutoUploadStore(final Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the time (millis) until which the auto upload is paused; 0 when it is not paused.
     */
    public long getPausedUntil() {
        return preferences.getLong(KEY_PAUSED_UNTIL, 0L);
    }

    public void setPausedUntil(final long pausedUntilMillis) {
        preferences.edit().putLong(KEY_PAUSED_UNTIL, pausedUntilMillis).apply();
    }

    /**
     * @return whether the auto upload is paused at {@code nowMillis}.
     */
    public boolean isPaused(final long nowMillis) {
        return getPausedUntil() > nowMillis;
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    public void listenForChanges(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void stopListeningForChanges(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
