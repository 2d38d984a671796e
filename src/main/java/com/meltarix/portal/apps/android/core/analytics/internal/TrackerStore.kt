/*
 * Persists auto-upload tracking state in SharedPreferences as two one-way flags and two
 * timestamps. Each getter reads the preferences on every access, so there is no cached copy to go
 * stale, and each setter writes one key through apply(). The flags only ever become true here; no
 * method clears them.
 */
package com.meltarix.portal.apps.android.core.analytics.internal

import android.annotation.SuppressLint
import android.content.SharedPreferences

class TrackerStore(private val preferences: SharedPreferences) {

    val isInitialAutoUploadPixelSent: Boolean
        get() = preferences.getBoolean(PREF_INITIAL_AUTO_UPLOAD_START_PIXELS_SENT, false)

    val isInitialAutoUploadDurationPixelSent: Boolean
        get() = preferences.getBoolean(PREF_INITIAL_AUTO_UPLOAD_DURATION_PIXEL_SENT, false)

    /**
     * Returns DEFAULT_AUTO_UPLOAD_ENABLED_TIMESTAMP (-1) until a timestamp is stored, so callers
     * can tell a value that was never set from a real time.
     */
    val autoUploadEnabledTimestamp: Long
        get() = preferences.getLong(PREF_AUTO_UPLOAD_ENABLED_TIMESTAMP, DEFAULT_AUTO_UPLOAD_ENABLED_TIMESTAMP)

    val missingPermissionsTimestamp: Long
        get() = preferences.getLong(PREF_AUTO_UPLOAD_MISSING_PERMISSIONS_TIMESTAMP, DEFAULT_MISSING_PERMISSIONS_TIMESTAMP)

    @SuppressLint("CommitPrefEdits")
    fun setInitialAutoUploadPixelSent() {
        val editor = preferences.edit()
        editor.putBoolean(PREF_INITIAL_AUTO_UPLOAD_START_PIXELS_SENT, true)
        // apply() updates the in-memory values at once and writes to disk in the background. A
        // getter called right after already sees true, but the value can be lost if the process
        // dies before the write finishes.
        editor.apply()
    }

    @SuppressLint("CommitPrefEdits")
    fun setInitialAutoUploadDurationPixelSent() {
        val editor = preferences.edit()
        editor.putBoolean(PREF_INITIAL_AUTO_UPLOAD_DURATION_PIXEL_SENT, true)
        editor.apply()
    }

    @SuppressLint("CommitPrefEdits")
    fun setAutoUploadEnabledTimestamp(timestamp: Long) {
        val editor = preferences.edit()
        editor.putLong(PREF_AUTO_UPLOAD_ENABLED_TIMESTAMP, timestamp)
        editor.apply()
    }

    fun setMissingPermissionsTimestamp(timestamp: Long) {
        val editor = preferences.edit()
        editor.putLong(PREF_AUTO_UPLOAD_MISSING_PERMISSIONS_TIMESTAMP, timestamp)
        editor.apply()
    }

    companion object {
        private const val PREF_INITIAL_AUTO_UPLOAD_START_PIXELS_SENT = "TrackerPrefs.INITIAL_AUTO_UPLOAD_START_PIXELS_SENT"
        private const val PREF_INITIAL_AUTO_UPLOAD_DURATION_PIXEL_SENT = "TrackerPrefs.INITIAL_AUTO_UPLOAD_DURATION_PIXEL_SENT"
        private const val PREF_AUTO_UPLOAD_ENABLED_TIMESTAMP = "TrackerPrefs.AUTO_UPLOAD_ENABLED_TIMESTAMP"
        private const val PREF_AUTO_UPLOAD_MISSING_PERMISSIONS_TIMESTAMP = "TrackerPrefs.MISSING_PERMISSIONS_PIXEL_SENT_TIMESTAMP"
        const val DEFAULT_AUTO_UPLOAD_ENABLED_TIMESTAMP: Long = -1L
        const val DEFAULT_MISSING_PERMISSIONS_TIMESTAMP = -1L
    }
}
