/*
 * Supplies the dependencies held here to ShareDetailViewModel whenever a ViewModelProvider asks
 * this factory for a view model.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.apps.android.core.analytics.Analytics

class ShareDetailViewModelFactory(
    private val analytics: Analytics,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val sharesRepository: SharesRepository,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val appSettingsPreferences: AppSettingsPreferences,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so any requested class gets a new ShareDetailViewModel cast
     * unchecked to T. Only a request for that type gets back a matching object. The arguments
     * follow the view model's parameter order, which differs from this class's order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ShareDetailViewModel(
            sharesRepository,
            shareUrlConstructor,
            shareExpirityDecider,
            confirmationDialogEventBus,
            appSettingsPreferences,
            analytics
        ) as T
    }
}
