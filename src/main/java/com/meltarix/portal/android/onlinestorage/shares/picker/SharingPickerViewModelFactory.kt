/*
 * Supplies a ViewModelProvider with SharingPickerViewModel instances. It holds the six
 * dependencies that model needs and hands them over each time the provider asks for a new model.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.apps.android.core.analytics.Analytics

class SharingPickerViewModelFactory(
    private val compatibleApps: CompatibleApps,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val sharesRepository: SharesRepository,
    private val analytics: Analytics,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked, so this builds a SharingPickerViewModel from the held
     * dependencies, in constructor order, whatever class is requested, and casts it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SharingPickerViewModel(
            compatibleApps,
            shareUrlConstructor,
            shareExpirityDecider,
            sharesRepository,
            analytics,
            resourceOpenerDecider
        ) as T
}
