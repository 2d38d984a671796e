/*
 * Drives a search screen: queries go into a processor and are throttled, run on the io scheduler
 * and turned into SearchState snapshots, and publishState hands the changed parts of each snapshot
 * to LiveData on the main thread. subscribeToSearch must run before queries are offered, because a
 * PublishProcessor drops items that arrive while nothing is subscribed. The same method also
 * listens for rename-dialog results and routes them to rename or renameError. Trash and rename
 * operations rerun the last query when they succeed, so the visible results reflect the change.
 * Other methods only post a resource or collection to a one-shot LiveData for the UI to act on.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.SearchState
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.shares.Unique
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen

import io.reactivex.Completable.fromCallable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers.computation
import io.reactivex.schedulers.Schedulers.io

import java.util.Collections
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * throttleScheduler defaults to the computation scheduler, and a different scheduler can be passed
 * in to control the search throttle timing.
 */
class SearchViewModel constructor(
    private val searchRepository: SearchRepository,
    private val resourceRepository: ResourceRepository,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val throttleScheduler: Scheduler = computation()
) : ViewModel() {

    /**
     * resources and loadingState are written only from publishState, and only when the value
     * differs from the previous snapshot.
     */
    val resources = MutableLiveData<List<Resource>>()
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * Receives search exceptions from publishState and failures from moveToTrash and rename.
     */
    val error = SingleLiveData<Throwable>()
    val queryHint = SingleLiveData<String>()
    val renameError = SingleLiveData<ResourceNameError>()
    val renameDialog = SingleLiveData<Resource>()
    val startShareDialog = SingleLiveData<Resource>()
    val moveActivity = SingleLiveData<Collection<Resource>>()
    val copyActivity = SingleLiveData<Collection<Resource>>()
    val resourceBrowserWithScrollingActivity = SingleLiveData<Resource>()
    val resourceBrowserActivity = SingleLiveData<Resource>()
    /**
     * Exposed straight from the decider, so files opened through open() report their state here.
     */
    val viewFile = resourceOpenerDecider.openState
    val startShareDetailsActivity = SingleLiveData<Resource>()
    /**
     * Fed by both search and redoLastSearch; read only by the chain built in subscribeToSearch.
     */
    private val searchPublishProcessor = PublishProcessor.create<SearchQuery>()
    private val disposables = CompositeDisposable()

    /**
     * Last published snapshot; search results build new snapshots from it and publishState
     * compares against it.
     */
    private var searchState = SearchState()

    /**
     * Marked volatile because it is written by search and read by redoLastSearch from main-thread
     * callbacks. The initial empty phrase means a redo before any search produces an EMPTY result
     * for the root folder.
     */
    @Volatile
    private var lastSearchQuery = SearchQuery("", SmartDriveCommunicator.getAliases().root)

    fun search(searchPhrase: String, folderResourceId: String) {
        lastSearchQuery = SearchQuery(searchPhrase, folderResourceId)
        searchPublishProcessor.offer(lastSearchQuery)
    }

    private fun redoLastSearch() {
        searchPublishProcessor.offer(lastSearchQuery)
    }

    /**
     * The resource name is loaded on the io scheduler. If loading fails, the hint is set to an
     * empty string.
     */
    fun setQueryHint(resourceId: String) {
        disposables.add(
            Single.fromCallable { resourceRepository.getResourceName(resourceId) }
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(
                    { queryHint.value = it },
                    {
                        Timber.e(it, "Error executing setQueryHint()")
                        queryHint.value = ""
                        Timber.d(it)
                    })
        )
    }

    fun subscribeToSearch() {
        // The guard stops repeated calls from stacking duplicate subscriptions; onCleared uses
        // clear(), which empties the composite so the check passes again.
        if (disposables.size() == 0) {
            disposables.add(
                searchPublishProcessor
                    .throttleLast(BETWEEN_SEARCHES_INTERVAL, TimeUnit.MILLISECONDS, throttleScheduler)
                    .observeOn(io())
                    .switchMap(this::searchForPhraseInFolder)
                    .onBackpressureLatest()
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(
                        { publishState(it) },
                        {
                            // Reaching this handler ends the search stream, because per-query
                            // failures are already turned into Error states inside
                            // searchForPhraseInFolder.
                            Timber.e(it, "Error while search")
                            CrashInfo.submitHandledCrash( it, "SearchViewModel.search() broken")
                        }
                    )
            )

            // Only rename-dialog results tagged with RENAME_DIALOG_EVENT_BUS_TAG reach this
            // screen.
            disposables.add(
                containerEvents.resourceRenameObservable(RENAME_DIALOG_EVENT_BUS_TAG)
                    .subscribe(
                        {
                            when (it) {
                                is ResourceNameDialogResult.SuccessRenaming -> rename(it.resourceToRename, it.newName)
                                is ResourceNameDialogResult.Error -> renameError.value = it.error
                                is ResourceNameDialogResult.SuccessCreating -> {
                                }
                            }
                        },
                        { Timber.e(it) })
            )
        }
    }

    /**
     * Emits a LOADING snapshot first and then one result snapshot. A failure becomes an Error
     * snapshot that carries the exception, which keeps the outer stream alive.
     */
    private fun searchForPhraseInFolder(query: SearchQuery): Flowable<SearchState> {
        return Flowable
            .fromCallable {
                // Only non-blank phrases longer than one character hit the network
                if (query.searchPhrase.length > 1 &&
                    !query.searchPhrase.isBlank()
                ) {
                    // For example, "a" and "   " skip this call and produce an empty list, which
                    // maps to EMPTY.
                    searchRepository.searchInNetwork(query.searchPhrase, query.folderResourceId)
                } else Collections.emptyList()
            }
            .subscribeOn(io())
            .map {
                // Builds on searchState as it is when the map runs on the worker thread, so fields
                // other than resources and state come from the last published snapshot.
                SearchState.Builder(searchState).setResources(it)
                    .setState(if (it.isEmpty()) LoadingState.EMPTY else LoadingState.DONE())
                    .build()
            }
            .startWith(SearchState.Builder(searchState).setState(LoadingState.LOADING()).build())
            .onErrorReturn {
                Timber.w(it, "Error in search request")
                SearchState.Builder(searchState).setState(LoadingState.Error(it))
                    .setException(Unique(it)).build()
            }
    }

    fun openCopyActivity(resources: Collection<Resource>) {
        copyActivity.value = resources
    }

    fun openMoveActivity(resources: Collection<Resource>) {
        moveActivity.value = resources
    }

    fun openShareDialog(resource: Resource) {
        startShareDialog.value = resource
    }

    fun openShareDetails(resource: Resource) {
        startShareDetailsActivity.value = resource
    }

    fun moveToTrash(resources: Collection<Resource>) {
        disposables.add(
            fromCallable { resourceRepository.moveToTrash(resources) }
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(
                    {
                        Timber.d("Resource successfully moved to the trash")
                        // Reruns the stored query so the trashed items drop out of the results.
                        redoLastSearch()
                    },
                    {
                        Timber.w(it, "Error in moving resource to the trash")
                        error.value = it
                    })
        )
    }

    fun openRenameDialog(resource: Resource) {
        renameDialog.value = resource
    }

    fun openResourceBrowserActivity(resource: Resource) {
        this.resourceBrowserWithScrollingActivity.value = resource
    }

    fun open(resource: Resource, bypassMalwareDialog: Boolean = true) {
        // Containers open in the resource browser. Files go to the decider together with the
        // current result list and are tagged as opened from the search screen.
        if (resource.isContainer) {
            resourceBrowserActivity.value = resource
        } else {
            resourceOpenerDecider.handleResource(
                resource,
                searchState.resources,
                parentResourceId = resource.parentResourceId,
                bypassMalwareDialog = bypassMalwareDialog,
                fileOpenScreen = FileOpenScreen.SEARCH
            )
        }
    }

    fun rename(resource: Resource, newName: String) {
        disposables.add(
            fromCallable { resourceRepository.rename(resource, newName) }
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(
                    {
                        Timber.d("Rename finished successfully")
                        // Refreshes the results so the new name shows.
                        redoLastSearch()
                    },
                    {
                        Timber.w(it, "Error while renaming")
                        error.value = it
                    })
        )
    }

    /**
     * Pushes only the parts that changed, comparing each one with the stored snapshot. The
     * exception is unwrapped with get(), and null is posted when it is absent.
     */
    private fun publishState(newSearchState: SearchState) {
        Timber.d("publishState(): %s", newSearchState)

        with(searchState) {
            if (exception != newSearchState.exception) {
                this@SearchViewModel.error.value = newSearchState.exception?.get()
            }
            if (state != newSearchState.state) {
                loadingState.value = newSearchState.state
            }
            if (resources != newSearchState.resources) {
                this@SearchViewModel.resources.value = newSearchState.resources
            }
        }
        // Stored after the comparisons, so the next snapshot is compared against this one.
        searchState = newSearchState
    }

    fun downloadFilesToDownloadFolder(selectedItems: Set<Resource>) {
        transferHelper.startDownload(selectedItems)
    }

    override fun onCleared() {
        // Disposes every search, rename-event and operation subscription tied to this model.
        disposables.clear()
    }

    companion object {
        /**
         * Shared with the rename dialog so its results are routed to this model's listener.
         */
        const val RENAME_DIALOG_EVENT_BUS_TAG = "search"

        private const val BETWEEN_SEARCHES_INTERVAL = 300L
    }

    /**
     * A data class, so queries are compared by phrase and folder.
     */
    private data class SearchQuery(val searchPhrase: String, val folderResourceId: String)
}
