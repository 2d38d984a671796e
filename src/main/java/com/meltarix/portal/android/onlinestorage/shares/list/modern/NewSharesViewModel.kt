/*
 * Keeps the selected shares tab as state and turns one-shot UI requests into events, with every
 * NewShares.Action going through onAction. Selecting a tab updates the StateFlow, while tracking a
 * tab logs an analytics screen-view event. Scroll-to-top and action-mode reset are emitted on a
 * SharedFlow that collectors must already be observing.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares.Action
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewSharesViewModel(
    private val sharesAnalyticsHelper: SharesAnalyticsHelper,
) : ViewModel() {

    private val _state = MutableStateFlow(NewShares.State())
    val state: StateFlow<NewShares.State> = _state.asStateFlow()

    /**
     * Has no replay or buffer, so an event emitted while nobody collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val _events = MutableSharedFlow<NewShares.Event>()
    val events: SharedFlow<NewShares.Event> = _events.asSharedFlow()

    /**
     * Single entry point for the UI; each action is handled by exactly one private method.
     */
    fun onAction(action: NewShares.Action) {
        when (action) {
            Action.ScrollToTop -> triggerScrollToTop()
            is Action.TabSelected -> selectTab(action.position)
            is Action.TrackPiEvent -> trackSelectedTab(action.position)
            Action.OnItemUnselected -> resetActionMode()
        }
    }

    private fun triggerScrollToTop() {
        // emit suspends, so it runs in viewModelScope and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            _events.emit(Event.ScrollToTop)
        }
    }

    private fun resetActionMode() {
        viewModelScope.launch {
            _events.emit(Event.ResetActionMode)
        }
    }

    private fun trackSelectedTab(position: Int) {
        // Only logs the screen-view event matching the tab at this position; state is left
        // unchanged.
        when (SharesOptions.from(position)) {
            SharesOptions.SHARED_BY_ME_TAB -> sharesAnalyticsHelper.logSharedByMeScreenViewEvent()
            SharesOptions.SHARED_WITH_ME_TAB -> sharesAnalyticsHelper.logSharedWithMeScreenViewEvent()
        }
    }

    private fun selectTab(position: Int) {
        // update applies the copy atomically, so concurrent calls cannot lose a change; only
        // selectedTab changes and other state fields are kept.
        _state.update { oldState ->
            oldState.copy(selectedTab = SharesOptions.from(position))
        }
    }
}
