/*
 * Builds PremiumProvisionViewModel from values fixed at construction, plus a SavedStateHandle
 * bound to the owner's saved-state registry. That handle lets the view model restore its remaining
 * time and start timestamp.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.android.inapppurchase.provision.domain.ProvisionRepository
import com.meltarix.portal.android.lib.util.TimeProvider

class PremiumProvisionViewModelFactory(
    private val brandName: String,
    private val blockingTime: Int,
    private val brandBenefits: List<String>,
    private val repository: ProvisionRepository,
    private val stateReducer: PremiumProvisionViewStateReducer,
    private val timeProvider: TimeProvider,
    owner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Accepts PremiumProvisionViewModel or any supertype, such as ViewModel; other classes
        // throw, which keeps the unchecked cast below valid.
        if (!modelClass.isAssignableFrom(PremiumProvisionViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return PremiumProvisionViewModel(
            brandName = brandName,
            blockingTime = blockingTime,
            benefits = brandBenefits,
            provisionRepository = repository,
            stateReducer = stateReducer,
            timeProvider = timeProvider,
            savedStateHandle = handle
        ) as T
    }
}
