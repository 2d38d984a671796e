/*
 * Drives a photo timeline screen, in either regular or search mode, on top of a paged data source.
 * It exposes the data source's list, loading state, legend and media count as LiveData, and turns
 * user actions on selected items into one-shot events or background repository calls. `initialize`
 * must run first: it subscribes to account, folder, timeline, rename, connectivity and, in search
 * mode, search-parameter streams. Those handlers reload the data source, retry failed pages or
 * post events. All Rx subscriptions share one CompositeDisposable, which `onCleared` clears, along
 * with the data source and the permanent observer on the loading state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager.Spotlight
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

class TimelineViewModel(
    private val autoUploadManager: AutoUploadManager,
    private val resourceRepository: ResourceRepository,
    private val pclProvider: CloudPclProvider,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelineDataSource: PagedDataSource<TimelineItem>,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
    private val spotlightManager: SpotlightManager,
    private val resourceOpenerDecider: ResourceOpenerDecider,
) : ViewModel() {

    /**
     * Receives loading failures through `httpConnectionErrorObserver`, and the raw Throwable when
     * moving to trash or renaming fails.
     */
    val error = SingleLiveData<Throwable>()
    val renameError = SingleLiveData<ResourceNameError>()
    val renameDialog = SingleLiveData<Resource>()
    val pclMessage = SingleLiveData<Optional<PCLMessage>>()
    val moveActivity = SingleLiveData<Collection<Resource>>()
    val copyActivity = SingleLiveData<Collection<Resource>>()
    val resourceBrowserWithScrollingActivity = SingleLiveData<Resource>()
    val resourceBrowserActivity = SingleLiveData<Resource>()
    /**
     * Returned directly from the opener decider, so results of `open` appear here without this
     * class setting any value.
     */
    val viewFile: LiveData<Event<OpenResourceState>> = resourceOpenerDecider.openState
    val startShareDialog = SingleLiveData<Resource>()
    val startSearch = SingleLiveData<Boolean>()
    val accountChanged = SingleLiveData<Boolean>()
    val clearSelection = SingleLiveData<Void?>()

    /**
     * Each new page list passes through `addFooter`, which reads the media count at that moment; a
     * change of the count alone does not produce a new list here.
     */
    val pagedResources: LiveData<List<TimelineItem>> =
        timelineDataSource.pagedList.map {
            addFooter(it)
        }
    /**
     * This is the data source's own LiveData, so the LOADING values set here and the states the
     * data source sets land in the same holder.
     */
    val loadingState: MutableLiveData<LoadingState> = timelineDataSource.initialPageLoadingState
    val legend: LiveData<LegendState> = timelineDataSource.legendState

    val spotlightShow = SingleLiveData<Spotlight>()

    val isAutoUploadEnabled get() = autoUploadManager.isAutoUploadEnabled()
    val mediaItemCount: LiveData<Int?> = timelineDataSource.mediaItemsCount

    /**
     * Makes `initialize` take effect once per instance, so observers and subscriptions are not
     * registered twice when the screen is recreated.
     */
    private var initialized: Boolean = false

    private val disposables = CompositeDisposable()

    /**
     * Only Error states react. A SmartDriveException is passed on unchanged, and any other
     * exception is replaced by a SmartDriveException of NETWORK_RESPONSE_UNKNOWN_ERROR, so
     * consumers of `error` see that type for loading failures.
     */
    private val httpConnectionErrorObserver = Observer<LoadingState> {
        if (it is LoadingState.Error) {
            if (it.exception is SmartDriveException) {
                error.postValue(it.exception)
            } else {
                error.postValue(
                    SmartDriveException(ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR)
                )
            }
        }
    }

    /**
     * Calls after the first are ignored, even if they pass a different timeline type or different
     * search parameters.
     */
    fun initialize(showPreview: Boolean, timelineType: TimelineType, timelineSearchParams: TimelineSearchParams? = null) {
        if (!initialized) {
            initialized = true

            observeAccountChanges()
            observeFolderChanges()
            observeTimelineChanges()
            observeRenameDialog()
            observeInternetConnectivityAndRetryFailedPagesWhenConnected()

            // Regular mode starts loading at once. Search mode with null parameters only listens
            // to the search event bus, so nothing loads until the first event arrives. Any other
            // type only sets up the shared observers.
            if (timelineType == TimelineType.TIMELINE_REGULAR) {
                timelineDataSource.initialize(showPreview)
            } else if (timelineType == TimelineType.TIMELINE_SEARCH) {
                observeTimelineSearchParamChanges()
                if (timelineSearchParams != null) {
                    loadingState.value = LoadingState.LOADING()
                    timelineDataSource.updateSearchParams(timelineSearchParams)
                }
            }

            // Registered with `observeForever`, so it stays attached regardless of any lifecycle
            // until `onCleared` removes it.
            loadingState.observeForever(httpConnectionErrorObserver)
        }
    }

    fun maybeShowTimelineSpotlight() {
        // The spotlight decision runs on the io scheduler. A null result completes without
        // emitting, so `spotlightShow` is only set when a spotlight is chosen. An
        // InterruptedException also just completes, while other exceptions thrown inside `create`
        // reach the error handler and are reported.
        val maybe: Maybe<Spotlight> = Maybe.create<Spotlight> { emitter ->
            try {
                val spotlight = spotlightManager.getSpotlightToShow(
                    setOf(
                        Spotlight.GEO_SEARCH,
                        Spotlight.FAB
                    )
                )
                spotlight?.let {
                    emitter.onSuccess(it)
                } ?: run {
                    emitter.onComplete()
                }
            } catch (interruptedException: InterruptedException) {
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            maybe.subscribe(
                { spotlight ->
                    spotlightShow.setValue(spotlight)
                },
                { throwable ->
                    CrashInfo.submitHandledCrash(throwable, "Failed decide weather show timeline search spotlight")
                }
            )
        )
    }

    /**
     * Unlike `reloadPhotoTimeline`, this does not set LOADING before invalidating.
     */
    fun onAccountChanged() {
        timelineDataSource.invalidateHard()
        clearSelection.call()
    }

    /**
     * Sets the LiveData value synchronously, so it must run on the main thread. Every Rx caller in
     * this class first moves to the main thread with `observeOn`.
     */
    fun reloadPhotoTimeline() {
        loadingState.value = LoadingState.LOADING()
        timelineDataSource.invalidateSoft()
        clearSelection.call()
    }

    /**
     * The Boolean from `disposables.add` is returned, but `initialize` ignores it.
     */
    private fun observeTimelineChanges(): Boolean {
        return disposables.add(
            containerEvents.timelineAlteredObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { reloadPhotoTimeline() },
                    { error ->
                        CrashInfo.submitHandledCrash(error, "Error while observing timeline changes")
                    }
                )
        )
    }

    private fun observeTimelineSearchParamChanges(): Boolean {
        return disposables.add(
            timelineSearchEventBus.events
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // LOADING is set before the new parameters reach the data source, so the
                        // screen shows loading before any state the data source reports. The
                        // selection is cleared because it refers to items from the previous
                        // search.
                        loadingState.value = LoadingState.LOADING()
                        timelineDataSource.updateSearchParams(it)
                        clearSelection.call()
                    },
                    { error ->
                        CrashInfo.submitHandledCrash(error, "Error while observing timeline search params changes")
                    }
                )
        )
    }

    /**
     * Only rename results tagged with RENAME_DIALOG_EVENT_BUS_TAG are requested. Creation results
     * are ignored, and no scheduler is set, so handlers run on whatever thread the event is
     * emitted from.
     */
    private fun observeRenameDialog() {
        disposables.add(containerEvents.resourceRenameObservable(RENAME_DIALOG_EVENT_BUS_TAG)
            .subscribe({ result ->
                when (result) {
                    is ResourceNameDialogResult.SuccessCreating -> {

                    }
                    is ResourceNameDialogResult.SuccessRenaming -> {
                        rename(result.resourceToRename, result.newName)
                    }
                    is ResourceNameDialogResult.Error -> {
                        renameError.setValue(result.error)
                    }
                }
            }, {
                Timber.e(it)
            })
        )
    }

    private fun observeAccountChanges() {
        disposables.add(containerEvents.accountSelectedObservable()
            .subscribe({
                // `postValue` lets this handler run on any thread, since no scheduler is set on
                // this subscription.
                accountChanged.postValue(true)
            }, {
                Timber.e(it, "Error while account changes")
                CrashInfo.submitHandledCrash(it, "Error while account changes")
            })
        )
    }

    private fun observeFolderChanges() {
        disposables.add(
            containerEvents.folderChangesObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    reloadPhotoTimeline()
                }, {
                    Timber.e(it, "Error while reloading timeline after copy or move")
                    CrashInfo.submitHandledCrash(it, "Error while reloading timeline after copy or move")
                })
        )
    }

    /**
     * Runs in `viewModelScope`, so the fetch is cancelled when the view model is cleared.
     */
    fun displayPcl() {
        viewModelScope.launch {
            try {
                val pclDisplayFilterValidator: PCLDisplayFilterValidator = PCLDisplayFilterValidator(
                    PclLocation.TIMELINE
                )
                val toDisplay: Optional<PCLMessage> = pclProvider.getMessageToDisplay(pclDisplayFilterValidator)
                pclMessage.postValue(toDisplay)
            } catch (exception: Exception) {
                // `java.util.concurrent.CancellationException` is the base of coroutine
                // cancellation, so it is rethrown to let cancellation finish instead of being
                // reported as a handled crash.
                if (exception is CancellationException) {
                    throw exception
                }
                Timber.w(exception, "Failed to fetch the pcl to display it")
                CrashInfo.submitHandledCrash(exception, "Failed to fetch the pcl to display")
            }
        }
    }

    /**
     * No `observeOn` is applied, so `retryLastFailedPages` runs on an io thread. The filter passes
     * only events whose `available()` is true, so losing the connection triggers nothing.
     */
    private fun observeInternetConnectivityAndRetryFailedPagesWhenConnected() {
        disposables.add(containerEvents.internetConnectivityObservable()
            .subscribeOn(Schedulers.io())
            .filter {
                it.available()
            }
            .subscribe({
                timelineDataSource.retryLastFailedPages()
            }, {
                CrashInfo.submitHandledCrash(it, "Error while observing account changes")
            })
        )
    }

    /**
     * Forwarded as is; the data source uses position and speed for its own paging.
     */
    fun onListScrolled(toPosition: Int, scrollSpeed: Int) {
        timelineDataSource.onListScrolled(toPosition, scrollSpeed)
    }

    /**
     * The list holds lightweight items, so each one is converted to a full Resource before it is
     * handed to the copy screen. The same applies to the other actions below.
     */
    fun openCopyActivity(resources: Collection<ResourceLight>) {
        copyActivity.value = resources.map { it.toResource() }
    }

    fun openMoveActivity(resources: Collection<ResourceLight>) {
        moveActivity.value = resources.map { it.toResource() }
    }

    /**
     * The trash call runs on io. On success the timeline reloads on the main thread, and on
     * failure the Throwable is set on `error`.
     */
    fun moveToTrash(resources: Collection<ResourceLight>) {
        disposables.add(
            Completable.fromCallable { resourceRepository.moveToTrash(resources.map { it.toResource() }) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("moveToTrash finished successfully")
                    reloadPhotoTimeline()
                }, {
                    Timber.w(it, "Error in moveToTrash")
                    error.value = it
                })
        )
    }

    fun openRenameDialog(resource: ResourceLight) {
        renameDialog.value = resource.toResource()
    }

    fun openResourceBrowserActivity(resource: ResourceLight) {
        resourceBrowserWithScrollingActivity.value = resource.toResource()
    }

    fun startShareDialog(resource: ResourceLight) {
        startShareDialog.value = resource.toResource()
    }

    /**
     * Besides the chosen item, it passes every resource currently loaded in the list, its parent
     * id and the timeline screen tag. The outcome arrives through `viewFile`.
     */
    fun open(resource: ResourceLight) {
        resourceOpenerDecider.handleResource(
            resource = resource.toResource(),
            resources = getLoadedResources(),
            parentResourceId = resource.parentResourceId,
            fileOpenScreen = FileOpenScreen.TIMELINE
        )
    }

    fun startSearch() {
        viewModelScope.launch {
            // Emits true or false depending on whether geo data has been extracted for the
            // currently selected account.
            startSearch.value = userInfoRepository.isGeoDataExtracted(onlineStorageAccountManager.selectedAccountId)
        }
    }

    /**
     * Walks the current list and keeps only Resource entries, so footers and other item kinds are
     * skipped. If no list has been loaded yet, the result is empty.
     */
    private fun getLoadedResources(): List<ResourceLight> {
        val result = arrayListOf<ResourceLight>()
        this.pagedResources.value?.toList()?.forEach { timelineItem ->
            if (timelineItem is TimelineItem.Resource) {
                result.add(timelineItem.resource)
            }
        }
        return result
    }

    /**
     * Reached only through rename dialog results. It follows the same io/main pattern as
     * `moveToTrash`: reload on success, `error` on failure.
     */
    private fun rename(resource: Resource, newName: String) {
        disposables.add(
            Completable.fromCallable {
                resourceRepository.rename(resource, newName)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Rename finished successfully")
                    reloadPhotoTimeline()
                }, {
                    Timber.w(it, "Error while renaming")
                    error.value = it
                })
        )
    }

    fun downloadFilesWithDownloadManager(selectedItems: Set<ResourceLight>) {
        // Converting to a Set removes equal Resources, so duplicates are downloaded once.
        transferHelper.startDownload(selectedItems.map { it.toResource() }.toSet())
    }

    /*
     * Appends a footer item after the last entry when the list holds more entries than the media items counted
     * from the start of the timeline, and only if there are more than 30 of those media items.
     */
    private fun addFooter(list: List<TimelineItem>): List<TimelineItem> {
        // A null count counts as 0, so no footer is added before the count is known.
        val numberOfMediaItemsFromTheStartOfTheTimeline = timelineDataSource.mediaItemsCount.value ?: 0
        // Example: with a count of 40 and 45 list entries, a footer is appended. With a count of
        // exactly 30, no footer appears, because the check is strictly greater than 30.
        if (list.size > numberOfMediaItemsFromTheStartOfTheTimeline &&
            numberOfMediaItemsFromTheStartOfTheTimeline > 30
        ) {
            // `last()` cannot throw here, since the condition above ensures the list has more than
            // 30 entries.
            val latestTimestamp = list.last()?.timestamp ?: 0L
            return list + listOf(
                TimelineItem.Footer(
                    latestTimestamp,
                    numberOfMediaItemsFromTheStartOfTheTimeline
                )
            )
        }
        return list
    }

    override fun onCleared() {
        // Clearing the subscriptions first stops event handlers from reloading or retrying a data
        // source that is about to be shut down.
        disposables.clear()
        timelineDataSource.onCleared()
        loadingState.removeObserver(httpConnectionErrorObserver)
    }

    companion object {
        /**
         * Must match the tag used by the rename dialog that sends results, or
         * `observeRenameDialog` never receives them.
         */
        const val RENAME_DIALOG_EVENT_BUS_TAG = "timeline"
    }

}
