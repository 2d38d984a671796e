/*
 * Holds the provisioning screen's state and one-shot effects. The initial state comes from
 * constructor values or, after recreation, from the SavedStateHandle. It is combined with the
 * repository's activation flow and passed through the reducer to form the exposed state. Screen
 * actions either emit a finish effect or save the remaining seconds.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.inapppurchase.provision.domain.ProvisionRepository
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionActivity.Companion.PROVISION_REMAINING_TIME
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionActivity.Companion.PROVISION_START_TIME
import com.meltarix.portal.android.lib.util.TimeProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PremiumProvisionViewModel(
    brandName: String,
    blockingTime: Int,
    benefits: List<String>,
    provisionRepository: ProvisionRepository,
    stateReducer: PremiumProvisionViewStateReducer,
    private val timeProvider: TimeProvider,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _state: MutableStateFlow<PremiumProvisionViewState>

    val state: StateFlow<PremiumProvisionViewState>

    /**
     * No replay or buffer, so a finish effect emitted while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<PremiumProvisionEffect>()

    val effect: SharedFlow<PremiumProvisionEffect> = _effect.asSharedFlow()

    init {
        // Underscores become dots, so "a_b" is shown as "a.b".
        val formattedBrandName = brandName.replace("_", ".")

        // remainingSec resumes from the saved value, so a recreated screen does not restart at
        // blockingTime.
        _state = MutableStateFlow(
            PremiumProvisionViewState(
                remainingSec = savedStateHandle.get<Int>(PROVISION_REMAINING_TIME) ?: blockingTime,
                brandName = formattedBrandName,
                benefitsCheckedList = benefits.map { BenefitCheckmark(title = it) }
            )
        )

        // Each emission from either flow runs the reducer, and until the first subscriber arrives,
        // state holds the raw initial value. The start time is reused from the handle when
        // present. Otherwise getTimeStamp takes the current time and stores it, so the activation
        // check keeps one start time across recreation.
        state = _state.combine(
            provisionRepository.isPremiumFeatureActivated(
                blockTimeSecs = blockingTime,
                startTimeStamp = savedStateHandle.get<Long>(PROVISION_START_TIME) ?: getTimeStamp()
            )
        ) { viewState, isActivated ->
            stateReducer.reduceState(viewState, isActivated, blockingTime)
        }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                _state.value
            )
    }

    fun processAction(action: PremiumProvisionAction) {
        viewModelScope.launch {
            when (action) {
                PremiumProvisionAction.OnButtonClick -> _effect.emit(PremiumProvisionEffect.FinishActivity)
                PremiumProvisionAction.OnSaveInstanceState -> saveInstanceState()
            }
        }
    }

    internal fun saveInstanceState() {
        // Stores the reducer's output rather than the initial _state value.
        savedStateHandle[PROVISION_REMAINING_TIME] = state.value.remainingSec
    }

    /**
     * Also records the timestamp in the handle, so it is only called when no start time was saved.
     */
    private fun getTimeStamp(): Long {
        val timeStamp: Long = timeProvider.currentTimeMillis
        savedStateHandle[PROVISION_START_TIME] = timeStamp
        return timeStamp
    }

    sealed interface PremiumProvisionEffect {
        data object FinishActivity : PremiumProvisionEffect
    }

    sealed interface PremiumProvisionAction {
        data object OnButtonClick : PremiumProvisionAction
        data object OnSaveInstanceState : PremiumProvisionAction
    }
}
