/*
 * Defines the shares screen's contract: a persistent State, the Actions that
 * SharesViewModel.onAction handles, and the one-off Events it emits.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern.model

import com.meltarix.portal.android.onlinestorage.shares.list.modern.SharesOptions

interface NewShares {

    /**
     * With these defaults, a new screen starts on SHARED_BY_ME_TAB and counts as not shown until
     * OnItemSelected arrives.
     */
    data class State(
        val tab: SharesOptions = SharesOptions.SHARED_BY_ME_TAB,
        val isShownToUser: Boolean = false
    )

    sealed interface Action {
        data object ScrollToTop : Action
        data class TabSelected(val position: Int) : Action
        data class TrackPiEvent(val position: Int) : Action
        data object OnItemSelected : Action
        data object OnItemUnselected : Action
    }

    sealed interface Event {
        data object ScrollToTop : Event
        data object NoOp : Event
    }
}
