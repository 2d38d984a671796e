/*
 * Chooses which fragment class opens the library: the timeline or the resource list. getEntryPoint
 * reads two persisted flags from the NavigationStore plus host and auto-upload state, while
 * setCurrentFragment records which of the two views the user last used, so the next getEntryPoint
 * call reopens that view.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListFragment
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment

/**
 * This class should decide which view should we show to the user when they come to the library
 */
class EntryPointMediator(
    private val store: NavigationStore,
    private val hostApi: HostApi,
    private val autoUploadManager: AutoUploadManager
) {
    fun getEntryPoint(): Class<out Fragment> {
        // The left side short-circuits, so a user who last used the timeline returns to it without
        // the eligibility check running.
        return if (store.isTimelineLastActive || isEligibleForTimeLinePromotion()) {
            // Also set when the timeline opens only because it was last active; once true,
            // eligibility stays false, so promotion alone redirects at most once.
            store.isTimelinePromoted = true
            TimelineFragment::class.java
        } else {
            ResourceListFragment::class.java
        }
    }

    private fun isEligibleForTimeLinePromotion(): Boolean {
        // All three must hold, e.g. not all-in-one, never promoted and auto-upload on gives true;
        // after one promotion the middle term is false.
        return !hostApi.isAllInOne && !store.isTimelinePromoted && autoUploadManager.isAutoUploadEnabled
    }

    /**
     * Any other fragment class leaves the last-active flag unchanged.
     */
    fun setCurrentFragment(currentFragment: Class<out Fragment>) {
        if (currentFragment == TimelineFragment::class.java) {
            store.isTimelineLastActive = true
        } else if (currentFragment == ResourceListFragment::class.java) {
            store.isTimelineLastActive = false
        }
    }
}
