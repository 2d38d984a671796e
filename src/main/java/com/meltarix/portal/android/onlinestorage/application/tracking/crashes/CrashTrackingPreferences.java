/*
 * Keeps the crash-tracking switch and the time of the last fatal crash in a private
 * SharedPreferences file. SentryEventBuilderHelper writes that time when it sees a fatal event.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Reusable;

@Reusable
public class CrashTrackingPreferences {

    private static final String CRASH_TRACKING_ENABLED_OPT_OUT = "CRASH_TRACKING_ENABLED_OPT_OUT";

    /**
     * Constant for the crash time to use for persistence in the {@link android.content.SharedPreferences}.
     */
    private static final String PREF_LAST_CRASH_TIME = "preference_crash_manager_last_crash_time";

    private static final String CRASH_TRACKING_PREFERENCES = "CRASH_TRACKING_PREFERENCES";
    private final SharedPreferences preferences;

    public CrashTrackingPreferences(Context context) {
        preferences = context.getSharedPreferences(CRASH_TRACKING_PREFERENCES, Context.MODE_PRIVATE);
    }

    public boolean trackingCrashes() {
        // Defaults to true, so tracking stays on until false is stored. The stored value is the
        // enabled flag itself, not an inverted opt-out.
        return preferences.getBoolean(CRASH_TRACKING_ENABLED_OPT_OUT, true);
    }

    public void setTrackingCrashes(boolean isEnabled) {
        // apply changes the in-memory value at once and writes to disk in the background.
        preferences.edit().putBoolean(CRASH_TRACKING_ENABLED_OPT_OUT, isEnabled).apply();
    }

    void setCrashTime(long crashTime) {
        preferences.edit().putLong(PREF_LAST_CRASH_TIME, crashTime).apply();
    }

    long getCrashTime() {
        // A result of 0 means no crash time has been recorded.
        return preferences.getLong(PREF_LAST_CRASH_TIME, 0);
    }
}
