package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

/**
 * Builds the factory of the [TimelineViewModel] of a timeline screen: the regular timeline reads
 * the account's stored timeline ([TimelinePersistedDataSource]), a search timeline holds its
 * results in memory only ([TimelineMemoryDataSource]).
 */
class TimelineViewModelFactoryWrapper(
    private val autoUploadManager: AutoUploadManager,
    private val resourceRepository: ResourceRepository,
    private val cloudPclProvider: CloudPclProvider,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelinePersistedDataSource: TimelinePersistedDataSource,
    private val timelineMemoryDataSource: TimelineMemoryDataSource,
    private val accountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
    private val spotlightManager: SpotlightManager,
    private val resourceOpenerDecider: ResourceOpenerDecider,
) {
    fun getViewModelFactory(timelineType: TimelineType): ViewModelProvider.Factory {
        val dataSource: PagedDataSource<TimelineItem> = when (timelineType) {
            TimelineType.TIMELINE_REGULAR -> timelinePersistedDataSource
            TimelineType.TIMELINE_SEARCH -> timelineMemoryDataSource
        }
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TimelineViewModel(
                autoUploadManager,
                resourceRepository,
                cloudPclProvider,
                containerEvents,
                transferHelper,
                timelineSearchEventBus,
                dataSource,
                accountManager,
                userInfoRepository,
                spotlightManager,
                resourceOpenerDecider,
            ) as T
        }
    }
}
