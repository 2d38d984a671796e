package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import androidx.lifecycle.MutableLiveData
import com.google.common.base.Predicate
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.InitialLoad
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PageLoad
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState

/**
 * The timeline of a search (its [TimelineSearchParams]), read from the server and held in memory
 * only. Nothing is loaded until search params are given ([updateSearchParams]).
 */
class TimelineMemoryDataSource(
    networkResponseInconsistencyDetector: NetworkResponseInconsistencyDetector,
    searchRepository: SearchRepository,
    private val dailyAggregationConverter: DailyAggregationConverter,
) : PagedDataSource<TimelineItem>(
    TimelinePaging.PAGE_SIZE,
    TimelinePaging.CONCURRENT_PAGE_LOAD_THRESHOLD,
    TimelinePaging.SCROLLBAR_REACTION_INTERVAL_MILLIS,
    networkResponseInconsistencyDetector,
    Predicate { it is TimelineItem.Placeholder }
) {
    private val pageReader = TimelinePageReader(searchRepository, dailyAggregationConverter)

    @Volatile
    private var searchParams = TimelineSearchParams()

    @Volatile
    private var skeleton: List<TimelineItem> = emptyList()

    @Volatile
    private var syncPoint = 0L

    @Volatile
    private var initialLoadDone = false

    override val ignoreNetworkConnectionErrors: Boolean = false
    override val legendState: MutableLiveData<LegendState> = MutableLiveData()
    override val isInitialLoadDone: Boolean
        get() = initialLoadDone
    override val isInitialLoadOfflineOnly: Boolean = false

    override fun loadInitial(requestedStartPosition: Int, pageSize: Int): InitialLoad<TimelineItem> {
        val params = searchParams
        val newSyncPoint = System.currentTimeMillis()
        val newSkeleton = pageReader.readSkeleton(newSyncPoint, params)
        syncPoint = newSyncPoint
        skeleton = newSkeleton
        legendState.postValue(dailyAggregationConverter.toLegendState(newSkeleton))
        // The layout and the first page are read together, so a difference between them is no
        // change of the timeline.
        val firstPage = pageReader.readRange(newSkeleton, 0, pageSize, newSyncPoint, params, true)
        initialLoadDone = true
        return InitialLoad.NetworkResult(newSkeleton.size, listOf(firstPage), newSkeleton.chunked(pageSize))
    }

    override fun loadRange(startPosition: Int, loadSize: Int, ignoreListsSizeInconsistency: Boolean): PageLoad =
        PageLoad.Result(pageReader.readRange(skeleton, startPosition, loadSize, syncPoint, searchParams, ignoreListsSizeInconsistency))

    /**
     * A search keeps nothing from before, so there is no preview.
     */
    override fun loadPreview(loadSize: Int): List<TimelineItem> = emptyList()

    override fun updateSearchParams(timelineSearchParams: TimelineSearchParams) {
        searchParams = timelineSearchParams
        invalidate(
            resetSyncPoint = true,
            initializeFromNetworkOnly = false,
            resetLastSeenPageId = true,
            resetIgnoreTimelineInconsistency = true,
            showPreview = false
        )
    }
}
