/*
 * Builds the ordered list of share targets for an action and MIME type, and records which targets
 * the user picks. getListOfCompatibleApps reads exported activities from
 * ExportedActivitiesRetriever and the pick history from SharingPickerStore. It puts up to four
 * recent picks that are still offered first, adds a divider, then appends the full filtered and
 * sorted list. onAppSelectedForSharing writes the history that the next call reads.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import java.util.Locale

class CompatibleApps(
    private val exportedActivitiesRetriever: ExportedActivitiesRetriever,
    private val store: SharingPickerStore
) {

    private val cloudAppsPackages = listOf(
        "com.meltarix.portal.android.onlinestorage.gmx",
        "com.meltarix.portal.android.onlinestorage.eue",
        "com.meltarix.portal.android.onlinestorage.webde",
        "com.meltarix.portal.android.onlinestorage.gmx.debug",
        "com.meltarix.portal.android.onlinestorage.eue.debug",
        "com.meltarix.portal.android.onlinestorage.webde.debug",
    )

    private val mailAppsPackages = listOf(
        "de.gmx.mobile.android.mail",
        "de.web.mobile.android.mail",
        "com.mail.mobile.android.mail",
        "de.eue.mobile.android.mail",
        "de.gmx.mobile.android.mail.debug",
        "de.web.mobile.android.mail.debug",
        "com.mail.mobile.android.mail.debug",
        "de.eue.mobile.android.mail.debug"
    )

    /**
     * Puts the picked app at the front of the stored history. distinct keeps the first of any
     * equal entries, so a repeat pick moves to the front instead of appearing twice, and take caps
     * the history at 20.
     */
    fun onAppSelectedForSharing(packageName: String, className: String) {
        val allApps = mutableListOf<AppId>().apply {
            add(AppId(packageName, className))
            addAll(store.favoriteApps)
        }
        val listOfRecentSelectedApps = allApps.distinct().take(20)
        store.favoriteApps = listOfRecentSelectedApps
    }

    fun getListOfCompatibleApps(action: String, mimeType: String): List<PickerItem> {
        val appList = exportedActivitiesRetriever.loadListOfExportedAppsForMimeType(action, mimeType)
        // For text/plain, compared case-insensitively so "TEXT/PLAIN" also matches, cloud app
        // packages are dropped from both the recent list and the full list.
        val recentAppList = store.favoriteApps
            .filterNot {
                "text/plain".lowercase(Locale.US) == mimeType.lowercase(Locale.US) && cloudAppsPackages.contains(it.packageName)
            }
        // Each recent entry is matched to a loaded item by package and class, so entries that are
        // no longer offered drop out. History order is kept and at most four survive; these apps
        // appear again in the full list below.
        val filteredRecent = recentAppList.mapNotNull { recent ->
            appList.firstOrNull { app -> app.packageName == recent.packageName && app.className == recent.activityQualifiedClass }
        }
            .take(4)

        // The divider is added only when at least one recent app survived.
        val favorites = if (filteredRecent.isNotEmpty()) {
            filteredRecent + PickerItem.DividerItem
        } else {
            emptyList()
        }

        // Mail apps first, then cloud apps, then the rest alphabetically by title
        return favorites + appList.filterNot {
            "text/plain".lowercase(Locale.US) == mimeType.lowercase(Locale.US) && cloudAppsPackages.contains(it.packageName)
        }.sortedWith { app1, app2 ->
            when {
                // Two mail apps, or two cloud apps, compare equal. sortedWith is stable, so they
                // keep the order in which the package manager returned them.
                mailAppsPackages.contains(app1.packageName) && mailAppsPackages.contains(app2.packageName) -> 0
                mailAppsPackages.contains(app1.packageName) -> -1
                mailAppsPackages.contains(app2.packageName) -> 1
                cloudAppsPackages.contains(app1.packageName) && cloudAppsPackages.contains(app2.packageName) -> 0
                cloudAppsPackages.contains(app1.packageName) -> -1
                cloudAppsPackages.contains(app2.packageName) -> 1
                else -> app1.title.lowercase(Locale.US).compareTo(app2.title.lowercase(Locale.US))
            }
        }
    }

    companion object {
        private const val DEBUG_PKG = ".debug"
    }
}
