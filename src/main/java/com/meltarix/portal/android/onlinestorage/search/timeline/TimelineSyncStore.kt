/*
 * Stores one account's timeline sync state (sync point, ETag and hit count) in that account's
 * timeline SharedPreferences. getSyncData reads the three values, using 0, null and 0 for missing
 * keys. setSyncData writes all three in one editor with apply, which updates memory at once and
 * writes to disk in the background. clear removes only the keys listed in PrefKeys.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

class TimelineSyncStore private constructor(
    private val preferences: SharedPreferences
) {
    /**
     * Every key starts with PREF_PREFIX, for example "timeline.syncdata.etag", so clear can walk
     * this enum and leave other entries in the same preferences untouched.
     */
    private enum class PrefKeys(val value: String) {
        KEY_TIMELINE_ETAG("${PREF_PREFIX}etag"),
        KEY_TIMELINE_SYNC_POINT("${PREF_PREFIX}syncpoint"),
        KEY_TIMELINE_HIT_COUNT("${PREF_PREFIX}hitcount"),
    }

    fun getSyncData() = TimelineSyncData(
        syncPoint = preferences.getLong(PrefKeys.KEY_TIMELINE_SYNC_POINT.value, 0),
        eTag = preferences.getString(PrefKeys.KEY_TIMELINE_ETAG.value, null),
        hitCount = preferences.getInt(PrefKeys.KEY_TIMELINE_HIT_COUNT.value, 0),
    )

    /**
     * Passing a null eTag to putString removes the stored ETag, so a later read returns null
     * again.
     */
    fun setSyncData(value: TimelineSyncData) = preferences.edit()
        .putLong(PrefKeys.KEY_TIMELINE_SYNC_POINT.value, value.syncPoint)
        .putString(PrefKeys.KEY_TIMELINE_ETAG.value, value.eTag)
        .putInt(PrefKeys.KEY_TIMELINE_HIT_COUNT.value, value.hitCount)
        .apply()

    fun clear() {
        val editor = preferences.edit()
        for (keys in PrefKeys.values()) {
            editor.remove(keys.value)
        }
        editor.apply()
    }

    companion object {
        private const val PREF_PREFIX = "timeline.syncdata."

        /**
         * Builds a new store on each call; the state itself lives only in the preferences.
         */
        fun getInstance(accountId: AccountId, context: Context) = TimelineSyncStore(
            ModuleSharedPrefsRegistry.getAccountTimelinePrefs(accountId, context)
        )
    }
}
