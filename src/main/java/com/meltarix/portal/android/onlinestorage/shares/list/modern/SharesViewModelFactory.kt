package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the view model of the shares tab.
 */
class SharesViewModelFactory(
    private val sharesAnalyticsHelper: SharesAnalyticsHelper,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(SharesViewModel::class.java)) {
            "${modelClass.name} is not assignable from SharesViewModel"
        }
        @Suppress("UNCHECKED_CAST")
        return SharesViewModel(sharesAnalyticsHelper) as T
    }
}
