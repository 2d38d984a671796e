/*
 * Holds the switch state for the screen and mirrors each change into CloudPush. The initial value
 * is read from cloudPush once, at construction.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.onlinestorage.push.CloudPush

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NotificationPreferencesViewModel(private val cloudPush: CloudPush) : ViewModel() {

    private val _state = MutableStateFlow(State(isNotificationEnabled = cloudPush.isPushEnabled))
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Writes the inverted value to cloudPush before publishing it, so both stay in step. For
     * example, false becomes true in both.
     */
    fun togglePushEnabled() {
        cloudPush.setPushEnabled(!_state.value.isNotificationEnabled)
        _state.value =
            State(isNotificationEnabled = !_state.value.isNotificationEnabled)
    }

    /**
     * Delegates directly, without touching the state.
     */
    fun updatePushSubscriptionIfNeeded() {
        cloudPush.updatePushSubscriptionIfNeeded()
    }
}
