/*
 * Picks which top-level screen opens first from a flag kept in NavigationStore, and updates that
 * flag whenever the timeline or the all-files screen becomes current.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment

/**
 * Manages the top level navigation.
 */
class Navigation(private val store: NavigationStore) {

    /**
     * Reads the store on each access, so the result follows the latest setCurrentFragment call;
     * the timeline wins until the flag is first written.
     */
    val entryPoint: Class<out Fragment>
        get() =
            if (store.isTimelineLastActive) TimelineFragment::class.java else AllFilesFragment::class.java

    /**
     * Only the two top-level classes change the flag; any other fragment leaves it as it was.
     */
    fun setCurrentFragment(currentFragment: Class<out Fragment>) {
        if (currentFragment == TimelineFragment::class.java) {
            store.isTimelineLastActive = true
        } else if (currentFragment == AllFilesFragment::class.java) {
            store.isTimelineLastActive = false
        }
    }
}
