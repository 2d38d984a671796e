package com.meltarix.portal.android.inapppurchase.provision.ui

import com.meltarix.portal.android.inapppurchase.provision.domain.ActivationState

/**
 * Moves the screen state along with the activation countdown: the seconds tick down, the benefits
 * are checked one after another as time passes, and once the features are active all are checked
 * and the button is enabled.
 */
class PremiumProvisionViewStateReducer {

    fun reduceState(
        viewState: PremiumProvisionViewState,
        activationState: ActivationState,
        blockingTime: Int,
    ): PremiumProvisionViewState {
        val remaining = activationState.maxSecondsRemainingUntilActivation.coerceAtLeast(0)
        val benefits = viewState.benefitsCheckedList
        val checkedCount = when {
            activationState.isActive || blockingTime <= 0 -> benefits.size
            else -> ((blockingTime - remaining).coerceIn(0, blockingTime) * benefits.size) / blockingTime
        }
        return viewState.copy(
            remainingSec = if (activationState.isActive) 0 else remaining,
            buttonEnabled = activationState.isActive,
            benefitsCheckedList = benefits.mapIndexed { index, benefit -> benefit.copy(isChecked = index < checkedCount) },
        )
    }
}
