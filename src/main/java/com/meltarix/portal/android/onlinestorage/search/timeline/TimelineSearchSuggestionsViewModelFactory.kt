/*
 * Lets a ViewModelProvider create TimelineSearchSuggestionsViewModel by passing the five
 * dependencies it holds to the constructor.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager

class TimelineSearchSuggestionsViewModelFactory(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val suggestionsExtension: SuggestionsExtension,
    private val suggestionsHistoryProvider: SuggestionsHistoryProvider,
    private val spotlightManager: SpotlightManager,
    private val suggestionsListCleaner: SuggestionsListCleaner
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, and each call builds a new TimelineSearchSuggestionsViewModel.
     * The cast to T is unchecked, so asking for a different class fails only where the caller uses
     * the result as that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        //noinspection UnnecessaryLocalVariable
        val timelineSearchSuggestionsViewModel = TimelineSearchSuggestionsViewModel(
            onlineStorageAccountManager = onlineStorageAccountManager,
            suggestionsExtension = suggestionsExtension,
            suggestionsHistoryProvider = suggestionsHistoryProvider,
            spotlightManager = spotlightManager,
            suggestionsListCleaner = suggestionsListCleaner
        )
        var viewModel = timelineSearchSuggestionsViewModel

        return viewModel as T
    }
}
