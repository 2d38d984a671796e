package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * State holder for a bottom navigation item.
 *
 * This class keeps track of a fragment assigned to a bottom navigation item
 * and manages updating of certain [Fragment] properties depending on whether
 * it is the current bottom navigation item or not.
 */
@ExcludeFromJacocoGeneratedReport
class TabFragmentState(
    private val mainScope: CoroutineScope
) {

    /**
     * Held in Compose state so composables reading these properties recompose when they change.
     */
    private val topAppBarStateHolder = mutableStateOf<TopAppBarState?>(null)
    private val tabSelectionListenerHolder = mutableStateOf<HostTabSelectionListener?>(null)
    private val fragmentHolder = mutableStateOf<Fragment?>(null)

    private var topAppBarStateJob: Job? = null

    var topAppBarState: TopAppBarState? by topAppBarStateHolder
        private set

    private var tabSelectionListener: HostTabSelectionListener? by tabSelectionListenerHolder

    private var fragment: Fragment? by fragmentHolder

    /**
     * Flag used to guard against invoking [HostTabSelectionListener.onItemSelected]
     * on the fragment attached to this item when it is not yet initialized.
     */
    private var pendingTabSelectionInvocation: Boolean = false

    /**
     * True if this state holder is associated with the currently active bottom navigation tab
     * or false otherwise.
     *
     * If set to true:
     * - [Fragment.setHasOptionsMenu] is called on attached fragment with parameter true
     * - if attached fragment is an [ExplorerFragment] then [ExplorerFragment.setShouldConsumeBackPressEvents]
     * is called with parameter true.
     * - if attached fragment was the current tab and was switched to false then
     * [HostTabSelectionListener.onItemUnselected] is invoked on it.
     *
     * If set to false then [Fragment.setHasOptionsMenu] is called on attached fragment with parameter false
     */
    var isCurrentTab: Boolean = false
        set(value) {
            // The fragment is updated on every assignment, including one that repeats the current
            // value.
            fragment?.setHasOptionsMenu(value)
            (fragment as? ExplorerFragment)?.shouldConsumeBackPressEvents = value
            // Only a true-to-false transition calls onItemUnselected. Setting false on a tab that
            // was not current does not.
            if (field && !value) {
                tabSelectionListener?.onItemUnselected()
            }
            field = value
        }

    fun setTabFragment(fragment: Fragment) {
        this.fragment = fragment
        tabSelectionListener = fragment as? HostTabSelectionListener
        // Stops the previous fragment's collection first, so an old ExplorerFragment cannot
        // overwrite topAppBarState. This also resets it to null.
        cancelTopAppBarStateCollectionJob()
        // Non-Explorer fragments give a null job and leave topAppBarState null.
        topAppBarStateJob = (fragment as? ExplorerFragment)
            ?.getTopAppBarState()
            ?.onEach { topAppBarState = it }
            ?.launchIn(mainScope)
        // Delivers a selection that arrived before any listener was attached. The flag is cleared
        // so it fires once.
        if (pendingTabSelectionInvocation) {
            tabSelectionListener?.onItemSelected()
            pendingTabSelectionInvocation = false
        }
        // A newly attached fragment always starts without an options menu. Only a later
        // isCurrentTab assignment turns it on.
        fragment.setHasOptionsMenu(false)
    }

    fun onTabReselected() {
        tabSelectionListener?.onItemReselected()
    }

    fun onTabSelected() {
        // Records the selection for setTabFragment when no listener exists yet. If a listener
        // exists, any stale pending flag is cleared.
        pendingTabSelectionInvocation = tabSelectionListener == null
        tabSelectionListener?.onItemSelected()
    }

    /**
     * Cleans references to attached fragment.
     */
    fun removeFragment() {
        tabSelectionListener = null
        fragment = null
        // pendingTabSelectionInvocation is left as is, so a selection pending before removal still
        // fires on the next attach.
        cancelTopAppBarStateCollectionJob()
    }

    private fun cancelTopAppBarStateCollectionJob() {
        topAppBarStateJob?.cancel()
        topAppBarState = null
        topAppBarStateJob = null
    }
}
