package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import androidx.lifecycle.MutableLiveData
import com.google.common.base.Predicate
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.SearchResponseLatestCreationDate
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineLoadingType
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSyncData
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.InitialLoad
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PageLoad
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState

/**
 * The photo/video timeline of the selected account, kept in the account's timeline store so that
 * it shows at once on the next start.
 *
 * The first load of a session shows the stored timeline (if any) and reads the page seen last
 * from the server. Every later initial load reads the layout from the server again; stored
 * entries that still fit it fill the pages not read yet. Each page read is written back to the
 * store; a page that is the same as the stored one is reported as unchanged.
 */
class TimelinePersistedDataSource(
    private val searchRepository: SearchRepository,
    private val dailyAggregationConverter: DailyAggregationConverter,
    private val storeItemsConverter: TimelineStoreItemToTimelineItemConverter,
    private val timelineStoreProvider: TimelineStoreProvider,
    private val timeLineLoadingTimeTracker: TimeLineLoadingTimeTracker,
    networkResponseInconsistencyDetector: NetworkResponseInconsistencyDetector,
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

    @Volatile
    private var initialLoadOfflineOnly = false

    /**
     * The eTag of the newest media when the stored timeline was read, and whether the server
     * confirmed since that nothing newer came (so the stored layout still holds).
     */
    @Volatile
    private var storedETag: String? = null

    @Volatile
    private var storedTimelineConfirmed = false

    /**
     * The stored timeline is shown while offline, so a lost connection is no error to show.
     */
    override val ignoreNetworkConnectionErrors: Boolean = true
    override val legendState: MutableLiveData<LegendState> = MutableLiveData()
    override val isInitialLoadDone: Boolean
        get() = initialLoadDone
    override val isInitialLoadOfflineOnly: Boolean
        get() = initialLoadOfflineOnly

    override fun loadInitial(requestedStartPosition: Int, pageSize: Int): InitialLoad<TimelineItem> {
        val store = timelineStoreProvider.getStore()
        val syncStore = timelineStoreProvider.getSyncStore()
        val stored = storeItemsConverter.convert(store.loadAll())
        val storedSyncData = syncStore?.getSyncData()

        if (!initialLoadDone && stored.isNotEmpty() && storedSyncData != null && storedSyncData.syncPoint > 0) {
            initialLoadDone = true
            initialLoadOfflineOnly = true
            storedETag = storedSyncData.eTag
            storedTimelineConfirmed = false
            skeleton = stored
            syncPoint = storedSyncData.syncPoint
            legendState.postValue(dailyAggregationConverter.toLegendState(stored))
            return InitialLoad.LocalResult(stored.size, stored.chunked(pageSize))
        }

        timeLineLoadingTimeTracker.startTracking(TimeLineLoadingTimeTracker.LABEL_INITIAL_LOAD)
        val latest = searchRepository.searchLatestByCreationDateResource(storedSyncData?.eTag)
        val params = searchParams
        val newSyncPoint = System.currentTimeMillis()
        val newSkeleton = pageReader.readSkeleton(newSyncPoint, params)
        val sameLayout = hasSameLayout(stored, newSkeleton)
        val firstPage = pageReader.readRange(newSkeleton, 0, pageSize, newSyncPoint, params, true)

        val placeholders = if (sameLayout) stored else newSkeleton
        if (!sameLayout) {
            // The stored entries no longer fit: the timeline is filled again from the server.
            timeLineLoadingTimeTracker.isTimelineBeingPopulated = true
            store.replaceAll(storeItemsConverter.toStoreItems(0, newSkeleton))
        }
        store.save(storeItemsConverter.toStoreItems(0, firstPage))
        syncStore?.setSyncData(
            TimelineSyncData(
                syncPoint = newSyncPoint,
                eTag = latest.eTag,
                hitCount = dailyAggregationConverter.mediaCount(newSkeleton)
            )
        )
        syncPoint = newSyncPoint
        skeleton = newSkeleton
        initialLoadDone = true
        initialLoadOfflineOnly = false
        legendState.postValue(dailyAggregationConverter.toLegendState(newSkeleton))
        timeLineLoadingTimeTracker.stopTracking(
            TimeLineLoadingTimeTracker.LABEL_INITIAL_LOAD,
            if (latest is SearchResponseLatestCreationDate.NotModifiedResponse && sameLayout) {
                TimelineLoadingType.INITIAL_UNCHANGED
            } else {
                TimelineLoadingType.INITIAL_CHANGED
            }
        )
        return InitialLoad.NetworkResult(newSkeleton.size, listOf(firstPage), placeholders.chunked(pageSize))
    }

    override fun loadRange(startPosition: Int, loadSize: Int, ignoreListsSizeInconsistency: Boolean): PageLoad {
        if (startPosition == 0) {
            timeLineLoadingTimeTracker.startTracking(TimeLineLoadingTimeTracker.LABEL_LOAD_RANGE)
        }
        // The stored layout is read up to its old sync point; media added since would never show
        // there. Unless the newest media is still the same, the timeline is read again.
        if (initialLoadOfflineOnly && !storedTimelineConfirmed) {
            val latest = searchRepository.searchLatestByCreationDateResource(storedETag)
            if (latest !is SearchResponseLatestCreationDate.NotModifiedResponse) {
                throw TimelineHasChangedException("Newer media than the stored timeline")
            }
            storedTimelineConfirmed = true
        }
        val items = pageReader.readRange(skeleton, startPosition, loadSize, syncPoint, searchParams, ignoreListsSizeInconsistency)
        val store = timelineStoreProvider.getStore()
        val storedItems = storeItemsConverter.convert(store.loadRange(startPosition, startPosition + items.size))
        val result = if (storedItems == items) {
            PageLoad.NoDataChange
        } else {
            store.save(storeItemsConverter.toStoreItems(startPosition, items))
            PageLoad.Result(items)
        }
        timeLineLoadingTimeTracker.finishLoadRangeTimelineTracking(startPosition, result)
        return result
    }

    /**
     * The first entries of the stored timeline, shown while the timeline loads.
     */
    override fun loadPreview(loadSize: Int): List<TimelineItem> =
        storeItemsConverter.convert(timelineStoreProvider.getStore().loadRange(0, loadSize))

    /**
     * A reload asks the server again whether the stored timeline still holds.
     */
    override fun invalidate(
        resetSyncPoint: Boolean,
        initializeFromNetworkOnly: Boolean,
        resetLastSeenPageId: Boolean,
        resetIgnoreTimelineInconsistency: Boolean,
        showPreview: Boolean,
    ) {
        storedTimelineConfirmed = false
        super.invalidate(resetSyncPoint, initializeFromNetworkOnly, resetLastSeenPageId, resetIgnoreTimelineInconsistency, showPreview)
    }

    override fun updateSearchParams(timelineSearchParams: TimelineSearchParams) {
        searchParams = timelineSearchParams
        invalidateHard()
    }

    /**
     * The same days with the same number of media each.
     */
    private fun hasSameLayout(stored: List<TimelineItem>, skeleton: List<TimelineItem>): Boolean =
        stored.size == skeleton.size &&
            stored.filterIsInstance<TimelineItem.Section>() == skeleton.filterIsInstance<TimelineItem.Section>()
}
