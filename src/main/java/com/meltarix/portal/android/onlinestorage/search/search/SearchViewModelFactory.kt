/*
 * Creates SearchViewModel instances for the lifecycle ViewModelProvider from dependencies handed
 * in at construction. It passes them through by name and fixes the throttle scheduler to the
 * computation scheduler. The requested class is never checked, so every request gets a new
 * SearchViewModel.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

import io.reactivex.schedulers.Schedulers

class SearchViewModelFactory (
    private val searchRepository: SearchRepository,
    private val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val containerEvents: ContainerEvents,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModelProvider.Factory {

    /**
     * The suppression is needed because a SearchViewModel is cast to whatever T the caller asked
     * for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SearchViewModel(
            searchRepository = searchRepository,
            resourceRepository = resourceRepository,
            containerEvents = containerEvents,
            transferHelper = transferHelper,
            resourceOpenerDecider = resourceOpenerDecider,
            throttleScheduler = Schedulers.computation()
        ) as T
    }
}
