/*
 * Keeps a newest-first list of at most ten app version names, persisted through
 * AppVersionHistoryPreferences.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes

class AppVersionHistory(private val preferences: AppVersionHistoryPreferences) {
    val appVersionsHistoryInfo: String
        get() = preferences.versionsAsString

    fun applyNewAppVersion(newVersionName: String) {
        // Example: stored [2.1, 2.0] plus 2.2 gives [2.2, 2.1, 2.0]. Repeats are not removed, and
        // take drops the oldest entries beyond ten.
        val appVersions = preferences.versions.toMutableList().apply {
            add(0, newVersionName)
        }.take(MAX_VERSIONS)

        preferences.putVersions(appVersions)
    }

    companion object {
        private const val MAX_VERSIONS = 10
    }
}
