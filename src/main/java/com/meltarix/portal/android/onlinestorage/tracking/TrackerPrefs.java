/*
 * Stores tracking state in injected SharedPreferences. It keeps two one-way flags that record
 * whether the initial auto-upload pixels were sent, and a timestamp of when auto upload was
 * enabled. The constructor injects the preferences through the application component, so that
 * component must exist before a TrackerPrefs is created.
 */
package com.meltarix.portal.android.onlinestorage.tracking;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

import javax.inject.Inject;

public class TrackerPrefs {
    /**
     * The getter returns this value when no timestamp has been stored, which lets callers tell
     * "never set" apart from a real time.
     */
    public static final long DEFAULT_AUTO_UPLOAD_ENABLED_TIMESTAMP = -1;
    private static final String PREF_INITIAL_AUTO_UPLOAD_START_PIXELS_SENT = "TrackerPrefs.INITIAL_AUTO_UPLOAD_START_PIXELS_SENT";
    private static final String PREF_INITIAL_AUTO_UPLOAD_DURATION_PIXEL_SENT = "TrackerPrefs.INITIAL_AUTO_UPLOAD_DURATION_PIXEL_SENT";
    private static final String PREF_AUTO_UPLOAD_ENABLED_TIMESTAMP = "TrackerPrefs.AUTO_UPLOAD_ENABLED_TIMESTAMP";

    @Inject
    SharedPreferences preferences;

    public TrackerPrefs() {
        // Field injection must finish here; until it does, preferences is null and every getter
        // and setter would fail.
        ComponentProvider.getApplicationComponent().inject(this);
    }


    public boolean isInitialAutoUploadPixelSent() {
        // Reads false until setInitialAutoUploadPixelSent has run once. No method in this class
        // sets it back to false.
        return preferences.getBoolean(PREF_INITIAL_AUTO_UPLOAD_START_PIXELS_SENT, false);
    }

    @SuppressLint("CommitPrefEdits")
    public void setInitialAutoUploadPixelSent() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_INITIAL_AUTO_UPLOAD_START_PIXELS_SENT, true);
        // apply updates the in-memory preferences at once and writes to disk asynchronously
        // without reporting failures, so a read right after this sees true.
        editor.apply();
    }

    public boolean isInitialAutoUploadDurationPixelSent() {
        return preferences.getBoolean(PREF_INITIAL_AUTO_UPLOAD_DURATION_PIXEL_SENT, false);
    }

    @SuppressLint("CommitPrefEdits")
    public void setInitialAutoUploadDurationPixelSent() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_INITIAL_AUTO_UPLOAD_DURATION_PIXEL_SENT, true);
        editor.apply();
    }
    public long getAutoUploadEnabledTimestamp() {
        // Returns -1 until setAutoUploadEnabledTimestamp has stored a value.
        return preferences.getLong(PREF_AUTO_UPLOAD_ENABLED_TIMESTAMP, DEFAULT_AUTO_UPLOAD_ENABLED_TIMESTAMP);

    }

    @SuppressLint("CommitPrefEdits")
    public void setAutoUploadEnabledTimestamp(long timestamp) {
            SharedPreferences.Editor editor = preferences.edit();
            // Any long is accepted, including -1, which later reads back the same as "never set".
            editor.putLong(PREF_AUTO_UPLOAD_ENABLED_TIMESTAMP, timestamp);
            editor.apply();
    }
}
