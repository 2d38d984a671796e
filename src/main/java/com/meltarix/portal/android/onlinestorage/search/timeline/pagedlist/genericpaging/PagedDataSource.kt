/*
 * Keeps a paged list of timeline items, loads its pages in the background with RxJava and
 * publishes each result to LiveData on the main thread. Subclasses supply the data through
 * loadInitial, loadRange and loadPreview. initialize either loads a preview, which then starts the
 * initial load, or starts the initial load directly. Once an initial load succeeds, debounced
 * scroll events load a window of pages from the scrolled page onward and dispose requests outside
 * that window. runningRequests and lastFailedPages are shared by all loads, and the invalidate
 * variants tear state down through onCleared before calling initialize again.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.google.common.collect.EvictingQueue
import com.google.common.collect.Queues
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineHasChangedException
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import com.google.common.base.Predicate

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.io.InterruptedIOException
import java.text.ParseException
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Paged data source that works in similar fashion to android architecture component's [androidx.paging.PagedList].
 */
abstract class PagedDataSource<T>(
    private val pageSize: Int,
    private val concurrentPageLoadThreshold: Int,
    private val scrollbarReactionIntervalMillis: Int,
    private val networkResponseInconsistencyDetector: NetworkResponseInconsistencyDetector,
    private val isPlaceholderPredicate: Predicate<T>
) {
    /**
     * Page id of the last debounced scroll position. After an initial load it picks the page to
     * reload, clamped into range, and onCleared resets it to 0 unless told not to.
     */
    private var lastSeenPageId: Int = 0
    var mediaItemsCount: MutableLiveData<Int?> = MutableLiveData()
    val pagedList = MutableLiveData<List<T>>()
    val initialPageLoadingState = MutableLiveData<LoadingState>(LoadingState.LOADING())
    abstract val ignoreNetworkConnectionErrors: Boolean
    abstract val legendState: MutableLiveData<LegendState>
    /**
     * Starts empty and is replaced on every initial load. It is written on io threads and read by
     * the scroll pipeline on a computation thread.
     */
    private var sourcePagedList: PagedList<T> = PagedList(0, pageSize)
    /**
     * In-flight requests keyed by page id, plus INITIAL_LOAD for the first load. shouldLoadPage
     * skips ids present here, so a page is never requested twice at once.
     */
    private val runningRequests = ConcurrentHashMap<Int, Disposable>()
    private val scrollEventsEmitter: PublishProcessor<Scroll> = PublishProcessor.create<Scroll>()
    /**
     * Keeps only the two most recent failed ids, because EvictingQueue drops the oldest when full.
     * For example, failures on pages 3, 4 and 5 leave 4 and 5. It is synchronized because failures
     * are added from io threads.
     */
    private var lastFailedPages: Queue<Int> = Queues.synchronizedQueue(EvictingQueue.create(2))
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Counts TimelineHasChangedException retries in loadPage and is reset only when it passes the
     * threshold.
     */
    private var timelineHasChangedExceptionCounter: Int = 0
    /**
     * Passed to loadRange as ignoreListsSizeInconsistency. It is set once the detector reports
     * many inconsistent responses, and cleared only by invalidate with
     * resetIgnoreTimelineInconsistency.
     */
    private var ignoreTimelineInconsistency: Boolean = false

    abstract val isInitialLoadDone: Boolean
    abstract val isInitialLoadOfflineOnly: Boolean

    @Throws(SmartDriveException::class, InterruptedIOException::class, ParseException::class)
    abstract fun loadInitial(requestedStartPosition: Int, pageSize: Int): InitialLoad<T>

    @Throws(
        SmartDriveException::class,
        InterruptedIOException::class,
        TimelineHasChangedException::class,
        ParseException::class
    )
    abstract fun loadRange(startPosition: Int, loadSize: Int, ignoreListsSizeInconsistency: Boolean): PageLoad
    abstract fun loadPreview(loadSize: Int): List<T>

    abstract fun updateSearchParams(timelineSearchParams: TimelineSearchParams = TimelineSearchParams())

    /**
     * The preview path starts loadInitialPage itself but uses its default flags, so
     * publishNetworkOnly and loadNetworkOnly only take effect when showPreview is false.
     */
    fun initialize(showPreview: Boolean = false, publishNetworkOnly: Boolean = false, loadNetworkOnly: Boolean = false) {
        if (showPreview) {
            loadPreview()
        } else {
            loadInitialPage(publishNetworkOnly, loadNetworkOnly)
        }
    }

    /**
     * Debounce acts only on the last event of each quiet interval, and the filter drops positions
     * outside the current list. The subscription is added to disposables, so onCleared ends it.
     */
    private fun loadPagesBasedOnScrollEvents() {
        disposables.add(scrollEventsEmitter
            .subscribeOn(Schedulers.computation())
            .debounce(scrollbarReactionIntervalMillis.toLong(), TimeUnit.MILLISECONDS)
            .filter { scroll -> scroll.toPosition < sourcePagedList.size && scroll.toPosition >= 0 }
            .doOnNext { scroll ->
                val pageId = sourcePagedList.getPageId(scroll.toPosition)
                lastSeenPageId = pageId
                loadPagesIfNeeded(pageId)
                // Cancelling after loading keeps the requests just started, since they lie inside
                // the kept window.
                cancelOtherPageRequests(pageId)
            }
            .subscribe(
                { scroll -> Timber.d("Received a scroll event at position: ${scroll.toPosition}") },
                { e -> CrashInfo.submitHandledCrash(e, "Error while observing scroll Events") }
            ))
    }

    /**
     * With pageId 4 and a threshold of 3, pages 4, 5 and 6 are considered.
     */
    private fun loadPagesIfNeeded(pageId: Int) {
        (pageId until (pageId + concurrentPageLoadThreshold))
            .filter(this::shouldLoadPage)
            .forEach(this::loadPage)
    }

    /**
     * A page is loaded only if it exists, is not already in flight and is not yet synced.
     */
    private fun shouldLoadPage(pageId: Int): Boolean {
        return pageId < sourcePagedList.numberOfPages &&
            !runningRequests.containsKey(pageId) &&
            !sourcePagedList.isPageSynced(pageId)
    }

    private fun cancelRequests() {
        cancelOtherPageRequests(ALL_PAGES_AND_LOADS)
    }

    /**
     * Keeps requests whose id lies in [pageId, pageId + concurrentPageLoadThreshold) and disposes
     * and removes the rest. For example, pageId 4 with threshold 3 keeps 4 to 6 but drops 2, 7 and
     * INITIAL_LOAD (-1). ALL_PAGES_AND_LOADS keeps nothing.
     */
    private fun cancelOtherPageRequests(pageId: Int) {
        val iterator = runningRequests.iterator()
        while (iterator.hasNext()) {
            val (runningPageId, runningRequest) = iterator.next()
            if (pageId != ALL_PAGES_AND_LOADS && pageId <= runningPageId && runningPageId < pageId + concurrentPageLoadThreshold) {
                continue
            }
            if (!runningRequest.isDisposed) {
                Timber.d("Disposing page: $runningPageId")
                runningRequest.dispose()
            }
            iterator.remove()
        }
    }

    /**
     * Asks for three pages' worth of items. When the preview is non-empty it sets the state to
     * LOADING(true), then starts the initial load with afterLoadingPreview so the later DONE
     * carries that flag.
     */
    private fun loadPreview() {
        disposables.add(Single.fromCallable {
            Timber.d("Starting loadPreInitial")
            loadPreview(pageSize * 3)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                Timber.d("Publishing preInitial list for. New list size: ${list.size}")
                initialPageLoadingState.value = if (list.isEmpty()) LoadingState.LOADING() else LoadingState.LOADING(true)
                pagedList.value = list
                loadInitialPage(afterLoadingPreview = true)
            }, { e ->
                CrashInfo.submitHandledCrash(e, "Error while loading preInitial page")
            })
        )
    }

    private fun loadInitialPage(
        publishNetworkOnly: Boolean = false,
        loadNetworkOnly: Boolean = false,
        afterLoadingPreview: Boolean = false
    ) {
        // The Maybe succeeds with something to hand to the subscriber, and completes when there is
        // nothing to publish, such as after a handled failure or an interruption.
        runningRequests[INITIAL_LOAD] = Maybe.create<LoadInitialPageResult<T>> { emitter ->
            try {
                // Shortcut for a network-only reload over a list that came from a finished
                // offline-only initial load. It re-emits the current list without publishing it
                // and reloads only the last seen page, skipping loadInitial.
                val initialLoad = if (isInitialLoadOfflineOnly && isInitialLoadDone && !sourcePagedList.isEmpty() && loadNetworkOnly) {
                    emitter.onSuccess(
                        LoadInitialPageResult(
                            sourcePagedList,
                            publishInitialPageToUi = false,
                            isStillLoading = false,
                            mediaItemsCount = mediaItemsCount.value
                        )
                    )
                    // Clamps into the existing pages: lastSeenPageId 7 with 5 pages gives 4, and
                    // with no pages -1 is raised to 0.
                    loadPage(lastSeenPageId.coerceAtMost(sourcePagedList.numberOfPages - 1).coerceAtLeast(0))
                    return@create
                } else {
                    loadInitial(0, pageSize)
                }
                sourcePagedList = createPagedListWithFirstPageLoaded(initialLoad)
                // With publishNetworkOnly, a local result is stored in sourcePagedList but not
                // pushed to the UI.
                val publishInitialPage = canPublish(publishNetworkOnly, initialLoad is InitialLoad.NetworkResult)
                emitter.onSuccess(
                    LoadInitialPageResult(
                        sourcePagedList.clone(),
                        publishInitialPage,
                        initialLoad is InitialLoad.LocalResultUnavailable,
                        initialLoad.totalCount
                    )
                )
                // A local or unavailable result is followed by a loadPage for the last seen page,
                // clamped to the number of pages returned.
                if (initialLoad is InitialLoad.LocalResult || initialLoad is InitialLoad.LocalResultUnavailable) {
                    loadPage(lastSeenPageId.coerceAtMost(initialLoad.pages.size - 1).coerceAtLeast(0))
                }
            } catch (e: Exception) {
                // Records INITIAL_LOAD so retryLastFailedPages reruns the whole initial load.
                // postValue is used because this runs on an io thread.
                if (e is SmartDriveException) {
                    lastFailedPages.add(INITIAL_LOAD)
                    initialPageLoadingState.postValue(LoadingState.Error(e))
                    Timber.d(e, "Initial page loading, probably network error")
                    emitter.onComplete()
                } else if (e is InterruptedIOException || e is InterruptedException) {
                    Timber.d(e, "Initial page loading interrupted")
                    emitter.onComplete()
                } else if (!emitter.isDisposed) {
                    throw e
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mediaItemsCount.value = response.mediaItemsCount
                // The items count is stored even when the list itself is not published.
                if (response.publishInitialPageToUi) {
                    Timber.d("Publishing new list for page 0. New list size: ${response.list.size}")
                    // LocalResultUnavailable keeps the UI loading, an empty list shows EMPTY, and
                    // anything else is DONE.
                    initialPageLoadingState.value = when {
                        response.isStillLoading -> LoadingState.LOADING()
                        response.list.isEmpty() -> LoadingState.EMPTY
                        else -> LoadingState.DONE(afterLoadingPreview)
                    }
                    pagedList.value = response.list
                }
                runningRequests.remove(INITIAL_LOAD)
                // Scroll observation starts after any successful initial result, published or not.
                loadPagesBasedOnScrollEvents()
            }, { e ->
                CrashInfo.submitHandledCrash(e, "Error while loading initial page")
            }, {
                Timber.d("Load initial page completed without publishing new page")
                runningRequests.remove(INITIAL_LOAD)
            })
    }

    /**
     * Network results mark their pages as loaded from network. A non-empty placeholderPages list
     * then overwrites pages from 1 up as not network-loaded, and a zero total leaves the list
     * empty.
     */
    private fun createPagedListWithFirstPageLoaded(initialLoad: InitialLoad<T>): PagedList<T> {
        val list = PagedList<T>(initialLoad.totalCount, pageSize)

        if (initialLoad.totalCount > 0) {
            initialLoad.pages.forEachIndexed { pageId, pageList ->
                list.setPage(pageId, pageList, loadedFromNetwork = initialLoad is InitialLoad.NetworkResult)
            }

            if (initialLoad is InitialLoad.NetworkResult && !initialLoad.placeholderPages.isNullOrEmpty()) {
                // This only works up until the initial load will be loaded with one page only
                for (pageId in 1 until list.numberOfPages) {
                    list.setPage(pageId, initialLoad.placeholderPages[pageId], loadedFromNetwork = false)
                }
            }
        }
        return list
    }

    private fun loadPage(pageId: Int) {
        Timber.d("Loading page with Id: $pageId")

        // For example, pageId 3 with pageSize 50 starts at position 150.
        val startPosition = pageId * pageSize
        runningRequests[pageId] = Maybe.create<List<T>> { emitter ->
            try {
                when (val pageLoad = loadRange(startPosition, pageSize, ignoreTimelineInconsistency)) {
                    is PageLoad.NoDataChange -> {
                        // NoDataChange only marks the page as network-loaded and completes without
                        // publishing anything.
                        if (!sourcePagedList.isEmpty()) {
                            sourcePagedList.setPageLoadedFromNetworkWithoutChangingContent(pageId)
                        }
                        emitter.onComplete()
                    }
                    is PageLoad.Result -> {
                        // An empty page 0 is not written, so the first page keeps its earlier
                        // content, yet a clone is still emitted.
                        if (pageId != 0 || pageLoad.list.isNotEmpty()) {
                            sourcePagedList.setPage(pageId, pageLoad.list, true)
                        }
                        emitter.onSuccess(sourcePagedList.clone())
                    }
                }
                // Any successful page load clears every recorded failure, not just this page's.
                lastFailedPages.clear()
            } catch (e: Exception) {
                if (e is SmartDriveException) {
                    if (!emitter.isDisposed) {
                        lastFailedPages.add(pageId)
                        if (pageId == 0) {
                            // Page 0 posts an error unless it is a connection error and the
                            // subclass ignores connection errors.
                            if (e.type == ErrorType.GENERAL_NETWORK_CONNECTION_ERROR && !ignoreNetworkConnectionErrors || e.type != ErrorType.GENERAL_NETWORK_CONNECTION_ERROR) {
                                initialPageLoadingState.postValue(LoadingState.Error(e))
                            }
                        }
                    }
                    emitter.onComplete()
                } else if (e is InterruptedIOException || e is InterruptedException) {
                    Timber.i("Interrupted page {$pageId} loading")
                    emitter.onComplete()
                } else if (e is TimelineHasChangedException) {
                    Timber.d(e, "list changed while loading page {$pageId}")
                    if (!emitter.isDisposed) {
                        // Once the detector reports many inconsistent responses, later loadRange
                        // calls ignore list size inconsistency.
                        if (networkResponseInconsistencyDetector.incrementCounterAndAreManyResponsesInconsistent()) {
                            Timber.e(e, "Timeline response inconsistency detected")
                            ignoreTimelineInconsistency = true
                        }
                        // The post-increment compares the old value, so the 52nd exception throws.
                        // Throwing here reaches onError, and the counter is reset first.
                        if (timelineHasChangedExceptionCounter++ > TIMELINE_HAS_CHANGED_INFINITE_LOOP_BREAKING_THRESHOLD) {
                            timelineHasChangedExceptionCounter = 0
                            throw RuntimeException(
                                "TimelineHasChangedException was thrown more than the limit. " +
                                    "Is it infinite loop?"
                            )
                        }
                        // Network-only reload that keeps the list and last seen page. Its
                        // onCleared disposes running requests, this one included, so the
                        // onComplete below no longer reaches the subscriber.
                        invalidateToRetry()
                    }
                    emitter.onComplete()
                } else if (!emitter.isDisposed) {
                    throw e
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                networkResponseInconsistencyDetector.resetCounter()
                Timber.d("Publishing new list for page $pageId New list size: ${list.size} sourcePagedList.isEmpty() ${list.isEmpty()}")
                initialPageLoadingState.value = if (list.isEmpty()) {
                    LoadingState.EMPTY
                } else {
                    LoadingState.DONE()
                }
                pagedList.value = list
                runningRequests.remove(pageId)
            }, { e ->
                CrashInfo.submitHandledCrash(e, "Error while loading page: $pageId")
                val initialPageLoadingState = initialPageLoadingState
                initialPageLoadingState.value = LoadingState.Error(e)
            }, {
                Timber.d("Load page $pageId completed without publishing new page")
                runningRequests.remove(pageId)
                // Completion without a new list still settles the loading state from the current
                // list.
                initialPageLoadingState.value = if (sourcePagedList.isEmpty()) {
                    LoadingState.EMPTY
                } else {
                    LoadingState.DONE()
                }
            })
    }

    fun onListScrolled(toPosition: Int, scrollSpeed: Int) {
        // PublishProcessor does not buffer, so events offered before scroll observation starts are
        // lost.
        scrollEventsEmitter.offer(Scroll(toPosition, scrollSpeed))
    }

    fun retryLastFailedPages() {
        // The queue is copied and cleared before retrying so the retries can record fresh
        // failures.
        val lastFailedPagesList = lastFailedPages.toMutableList()
        lastFailedPages.clear()
        for (pageId in lastFailedPagesList) {
            // a failed initial load is stored as INITIAL_LOAD instead of a page id
            if (pageId == INITIAL_LOAD) {
                loadInitialPage()
            } else {
                loadPage(pageId)
            }
        }
    }

    /**
     * Carries an initial load to the main thread, where mediaItemsCount is stored and the list is
     * published only if publishInitialPageToUi is true.
     */
    private data class LoadInitialPageResult<T>(
        val list: List<T>,
        val publishInitialPageToUi: Boolean,
        val isStillLoading: Boolean,
        val mediaItemsCount: Int?
    )

    @SuppressLint("BinaryOperationInTimber")
    protected open fun invalidate(resetSyncPoint: Boolean, initializeFromNetworkOnly: Boolean, resetLastSeenPageId: Boolean, resetIgnoreTimelineInconsistency: Boolean, showPreview: Boolean) {
        Timber.d("invalidate(resetSyncPoint: $resetSyncPoint, initializeFromNetworkOnly: $initializeFromNetworkOnly, resetLastSeenPageId: $resetLastSeenPageId, resetIgnoreTimelineInconsistency: $resetIgnoreTimelineInconsistency, showPreview: $showPreview)")
        onCleared(resetLastSeenPageId, showPreview)
        initialize(
            showPreview,
            initializeFromNetworkOnly,
            resetSyncPoint && initializeFromNetworkOnly
        )
        if (resetIgnoreTimelineInconsistency) {
            ignoreTimelineInconsistency = false
        }
    }

    /**
     * Clears the list and last seen page and starts again from a preview.
     */
    fun invalidateHard() {
        invalidate(true, false, true, true, true)
    }

    /**
     * Soft invalidation which keeps the current list and the last seen page and does not show the preview.
     */
    fun invalidateSoft() {
        // Because loadNetworkOnly ends up true, the initial load can take the offline shortcut in
        // loadInitialPage.
        invalidate(true, true, false, true, false)
    }

    /**
     * Keeps the sync point and the inconsistency flag, unlike the other two variants.
     */
    fun invalidateToRetry() {
        invalidate(false, true, false, false, false)
    }

    fun onCleared(clearLastSeenPageId: Boolean = true, clearTheList: Boolean = true) {
        // Clearing disposables ends scroll observation and pending previews before running
        // requests are disposed.
        disposables.clear()
        cancelRequests()
        lastFailedPages.clear()
        if (clearLastSeenPageId) {
            lastSeenPageId = 0
        }
        if (clearTheList) {
            sourcePagedList.clear()
        } else {
            sourcePagedList.clearLoadedFromNetworkFlag()
        }
    }

    private fun canPublish(publishNetworkOnly: Boolean, isNetworkResult: Boolean): Boolean {
        // Publishes unless network-only publishing was requested and the result is not from the
        // network.
        return !publishNetworkOnly || isNetworkResult
    }

    companion object {
        /**
         * Both negative ids lie outside the page id range, so they cannot collide with real pages
         * in runningRequests or lastFailedPages.
         */
        private const val ALL_PAGES_AND_LOADS = -2
        private const val TIMELINE_HAS_CHANGED_INFINITE_LOOP_BREAKING_THRESHOLD = 50
        private const val INITIAL_LOAD = -1
    }
}
