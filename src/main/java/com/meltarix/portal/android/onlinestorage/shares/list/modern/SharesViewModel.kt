/*
 * Keeps the shares screen's selected tab and visibility in a StateFlow and handles each UI Action
 * through onAction. Selection and tracking actions log screen-view analytics, while a scroll
 * request goes out as a one-off Event, not as state.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares.Action
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares.Event
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares.State
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SharesViewModel(
    private val sharesAnalyticsHelper: SharesAnalyticsHelper
) : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state: StateFlow<NewShares.State> = _state.asStateFlow()

    /**
     * There is no replay or buffer, so an Event emitted while nothing collects events is dropped
     * rather than delivered later.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<NewShares.Event> = _events.asSharedFlow()

    fun onAction(action: Action) {
        when (action) {
            Action.ScrollToTop -> triggerScrollToTop()
            Action.OnItemSelected -> onItemSelected()
            Action.OnItemUnselected -> onItemUnselected()
            is Action.TrackPiEvent -> trackSelectedTab(action.position)
            is Action.TabSelected -> selectTab(action.position)
        }
    }

    private fun triggerScrollToTop() {
        // emit is a suspend call, so it needs a coroutine, and viewModelScope cancels that
        // coroutine along with the ViewModel.
        viewModelScope.launch {
            _events.emit(Event.ScrollToTop)
        }
    }

    private fun onItemSelected() {
        _state.update { it.copy(isShownToUser = true) }
        // This reads the state after the update, so it logs whichever tab selectTab last stored,
        // or SHARED_BY_ME_TAB if no tab has been selected yet.
        trackSelectedTab(state.value.tab.position)
    }

    private fun onItemUnselected() {
        _state.update { it.copy(isShownToUser = false) }
    }

    private fun trackSelectedTab(position: Int) {
        // selectTab uses the same SharesOptions.from conversion, so tracking and selection agree
        // on which tab a position means.
        when (SharesOptions.from(position)) {
            SharesOptions.SHARED_BY_ME_TAB -> sharesAnalyticsHelper.logSharedByMeScreenViewEvent()
            SharesOptions.SHARED_WITH_ME_TAB -> sharesAnalyticsHelper.logSharedWithMeScreenViewEvent()
        }
    }

    private fun selectTab(position: Int) {
        _state.update { it.copy(tab = SharesOptions.from(position)) }
    }
}
