package com.meltarix.portal.android.mail.tracking2.internal.visit

import android.content.Context
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import java.util.UUID

/**
 * Gives the id of the current visit (app session). A visit ends when no event was tracked for
 * longer than the visit interval; the next event starts a new visit with a new id.
 */
internal class VisitTracker(
    context: Context,
    private val timeProvider: TimeProvider,
    private val moduleAdapter: Tracking2ModuleAdapter
) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Synchronized
    private fun nextVisitId(now: Long, visitIntervalMillis: Long): String {
        val visitId = preferences.getString(KEY_VISIT_ID, null)
        val lastActivity = preferences.getLong(KEY_LAST_ACTIVITY, 0L)
        val currentVisitId = if (visitId == null || now - lastActivity > visitIntervalMillis) {
            UUID.randomUUID().toString()
        } else {
            visitId
        }
        preferences.edit()
            .putString(KEY_VISIT_ID, currentVisitId)
            .putLong(KEY_LAST_ACTIVITY, now)
            .apply()
        return currentVisitId
    }

    suspend fun getVisitId(): String =
        nextVisitId(timeProvider.currentTimeMillis, moduleAdapter.getVisitInterval().inWholeMilliseconds)

    private companion object {
        const val PREFERENCES_NAME = "tracking2_visit"
        const val KEY_VISIT_ID = "visit_id"
        const val KEY_LAST_ACTIVITY = "last_activity"
    }
}
