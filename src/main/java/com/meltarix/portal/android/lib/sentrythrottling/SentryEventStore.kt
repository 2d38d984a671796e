/*
 * Keeps one serialized ExceptionCountAndDate per fingerprint key in a private SharedPreferences
 * file, opened lazily on first use.
 */
package com.meltarix.portal.android.lib.sentrythrottling

import android.content.Context
import android.content.SharedPreferences

class SentryEventStore(
    context: Context,
    preferenceName: String
) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    }

    fun setExceptionEvent(fingerprint: String, exceptionEvent: ExceptionCountAndDate) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        preferences
            .edit()
            .putString(fingerprint, ExceptionCountAndDate.toSerializedString(exceptionEvent))
            .apply()
    }

    fun getExceptionEvent(fingerprint: String): ExceptionCountAndDate? {
        // A missing key gives the empty default, which parses to null, as any malformed entry
        // does.
        val serializedEvent = preferences.getString(fingerprint, "")!!
        return ExceptionCountAndDate.fromString(serializedEvent)
    }

    fun clear(): Boolean = preferences.edit().clear().commit()
}
