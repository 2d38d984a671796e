/*
 * Drives a media detail screen. The first call to initialize loads one resource on an IO thread,
 * then fans out into EXIF-derived LiveData outputs, share details and a parent lookup. Rename
 * results arrive through an event bus and are executed on IO. Each successful rename triggers a
 * fresh query, whose resource is published as the resulting resource and announced on the timeline
 * bus. Description edits pass through a publish processor that debounces them and drops unchanged
 * values before sending an update request. Move and share-settings callbacks re-query using the
 * resource already loaded, so they assume the first load has finished.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.exif

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.resource.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.RenameDialogEventBus
import com.meltarix.portal.android.onlinestorage.search.RenameDialogFragment
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * descriptionUpdateFrequency is the debounce window in milliseconds for description edits.
 */
class MediaDetailViewModel(
    private val context: Context,
    private val renameDialogEventBus: RenameDialogEventBus,
    private val exifDataManager: ExifDataManager,
    private val resourceRepository: ResourceRepository,
    private val sharesRepository: SharesRepository,
    private val timelineAlteredEventBus: TimelineAlteredEventBus,
    private val descriptionUpdateFrequency: Long,
    private val hostApi: HostApi
) : ViewModel() {

    /**
     * Makes initialize idempotent, so a re-created view reusing this view model does not subscribe
     * a second time.
     */
    private var initialized = false

    // Outputs
    val showRenameDialogLiveData = SingleLiveData<Resource>()
    val showMoveDialogLiveData = SingleLiveData<Resource>()
    /**
     * Holds the EXIF created time in milliseconds.
     */
    val dateLiveDate = MutableLiveData<Long>()
    val fileInfoLiveData = MutableLiveData<FileInfo>()
    val parentInfoLiveData = MutableLiveData<Resource>()
    val deviceDetailLiveData = MutableLiveData<DeviceInfo>()
    val locationDataLiveData = LocationDataLiveData()
    val resourceLiveData = MutableLiveData<Resource>()
    val shareDetailsLiveData = MutableLiveData<Optional<ShareDetail>>()
    /**
     * Posted after rename, move or share-settings re-queries, and also set synchronously on every
     * description edit, before debouncing.
     */
    val setResultingResourceLiveData = SingleLiveData<Resource>()
    val renameErrorLiveData = SingleLiveData<RenameDialogFragment.FilenameError>()
    val error = SingleLiveData<Throwable>()
    /**
     * Receives raw description text; the processor drops values sent before initialize subscribes.
     */
    private val descriptionChangedEmitter = PublishProcessor.create<String>()

    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so a new description request can cancel the previous one without
     * touching other subscriptions.
     */
    private val updateDescriptionDisposable = CompositeDisposable()

    /**
     * Only the first call takes effect; later calls with different ids are ignored.
     */
    fun initialize(parentResourceId: String, resourceId: String) {
        if (!initialized) {
            initialized = true
            // initial = true suppresses the resulting-resource output and the timeline post for
            // the first load.
            queryResource(parentResourceId, resourceId, true)
            observeRenameDialog()
            updateDescriptionOnDescriptionChangedEvent()
        }
    }

    /**
     * When the repository returns an absent value, nothing is posted at all.
     */
    private fun queryResource(parentResourceId: String?, resourceId: String, initial: Boolean = false) {
        disposables.add(
            resourceRepository.getResource(parentResourceId, resourceId)
                .subscribeOn(Schedulers.io())
                .filter { it.isPresent }
                .map {
                    // Overrides the stored parent id with the one passed in, even when that is
                    // null.
                    it.value.copy(parentResourceId = parentResourceId)
                }
                .subscribe(
                    { resource ->
                        exifDataManager.init(resourceId)
                        notifyResourceIsReady(resource)
                        queryShareDetails(resource)
                        initParent(resource.parentResourceId)
                        // Re-queries after a rename, move or share-settings change report the new
                        // state to callers and refresh the timeline.
                        if (!initial) {
                            setResultingResourceLiveData.postValue(resource)
                            timelineAlteredEventBus.post()
                        }
                    },
                    { e -> Timber.e(e) }
                )
        )
    }

    private fun initParent(parentId: String?) {
        if (parentId == null) {
            Timber.e("Can not resolve parent as id is null")
            // Posting null clears any parent shown from an earlier query.
            parentInfoLiveData.postValue(null)
        } else {
            disposables.add(
                resourceRepository.getResource(null, parentId)
                    .subscribeOn(Schedulers.io())
                    .filter { it.isPresent }
                    .map { it.value }
                    .subscribe(
                        { parent -> parentInfoLiveData.postValue(parent) },
                        { error -> Timber.e(error) }
                    )
            )
        }
    }

    private fun queryShareDetails(resource: Resource) {
        // Every path posts a value, empty or filled, so observers of shareDetailsLiveData always
        // receive an answer.
        if (resource.isShared) {
            disposables.add(sharesRepository.getShareDetail(resource.resourceId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { shareDetail ->
                        shareDetailsLiveData.postValue(Optional.of(shareDetail))
                    },
                    { e ->
                        if (e is NullPointerException) {
                            // A NullPointerException is treated as the resource having no share
                            // details, so it is only logged as a warning.
                            Timber.w("The item does not have any Share details. It is fine.")
                        } else {
                            Timber.e(e, "There was a trouble while getting the Share details")
                        }
                        shareDetailsLiveData.postValue(Optional.empty())
                    }
                ))
        } else {
            shareDetailsLiveData.postValue(Optional.empty())
        }
    }

    private fun notifyResourceIsReady(resource: Resource) {
        resourceLiveData.postValue(resource)
        dateLiveDate.postValue(exifDataManager.getCreatedTimeMilli())
        fileInfoLiveData.postValue(
            FileInfo(
                exifDataManager.getDocumentedWidth(),
                exifDataManager.getDocumentedHeight(),
                exifDataManager.getCalculatedPixelSize(),
                exifDataManager.getFileSize(),
                exifDataManager.getFileName(),
                resource.parentResourceId
            )
        )
        // In an all-in-one host, device and location outputs are never posted.
        if (!hostApi.isAllInOne()) {
            deviceDetailLiveData.postValue(
                DeviceInfo(
                    exifDataManager.getModel(),
                    exifDataManager.getExposureTime(),
                    exifDataManager.getFNumber(),
                    exifDataManager.getLensLength(),
                    exifDataManager.getISOValue()
                )
            )
            // Location resolution runs only when a lat/lng pair is returned; each component is
            // converted to Double.
            exifDataManager.getDocumentedLatLng()?.let {
                locationDataLiveData.resolveLocationData(
                    context, it.first!!.toDouble(), it.second!!.toDouble()
                )
            }
        }
    }

    /**
     * Events are selected by this screen's tag. A success starts the rename, and an error forwards
     * the filename error. Unlike most outputs here, the error is assigned with value rather than
     * posted.
     */
    private fun observeRenameDialog() {
        disposables.add(renameDialogEventBus.getEvents(RENAME_DIALOG_EVENT_BUS_TAG)
            .subscribe(
                { result ->
                    if (result is Result.Success) {
                        rename(result.data.resource, result.data.newName)
                    } else if (result is Result.Error) {
                        renameErrorLiveData.value = result.error
                    }
                },
                { e -> Timber.e(e) }
            ))
    }

    /**
     * Emits the currently loaded resource, which is null before the first query completes.
     */
    fun openRenameDialog() {
        showRenameDialogLiveData.value = resourceLiveData.value
    }

    /**
     * The returned disposable is not kept, so it is not disposed in onCleared.
     */
    @SuppressLint("CheckResult")
    private fun rename(resource: Resource, newName: String) {
        Single.fromCallable {
            resourceRepository.rename(resource, newName)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Re-query with initial = false, so the renamed resource is published and the
                    // timeline is notified.
                    queryResource(resource.parentResourceId, resource.resourceId)
                },
                { e ->
                    error.postValue(e)
                }
            )
    }

    /**
     * Only disposables is cleared here; updateDescriptionDisposable is not.
     */
    override fun onCleared() {
        disposables.clear()
    }

    fun onMoveClicked() {
        showMoveDialogLiveData.value = resourceLiveData.value
    }

    fun onMoveCompleted(newParentResourceId: String) {
        // Passing the new parent id stamps the re-queried resource with that parent and also
        // reloads the parent info.
        queryResource(newParentResourceId, resourceLiveData.value!!.resourceId)
    }

    fun onShareSettingsCompleted() {
        // Re-queries with the same ids to refresh isShared and the share details.
        queryResource(resourceLiveData.value!!.parentResourceId, resourceLiveData.value!!.resourceId)
    }

    private fun updateDescriptionOnDescriptionChangedEvent() {
        disposables.add(
            descriptionChangedEmitter.doOnNext {
                // Runs before debounce, so every keystroke updates the resulting resource
                // immediately.
                setResultingResourceLiveData.value = resourceLiveData.value!!.copy(description = it)
            }
                .subscribeOn(Schedulers.computation())
                .debounce(descriptionUpdateFrequency, TimeUnit.MILLISECONDS)
                .filter { newDescription ->
                    val resource = resourceLiveData.value
                    // Skips the update when no resource is loaded or the text is unchanged, and
                    // treats empty text against a null description as unchanged. For example, with
                    // a 500 ms window, typing "a", "ab", "abc" within 500 ms yields only "abc"
                    // here.
                    resource != null && newDescription != resource.description
                            && !(newDescription == "" && resource.description == null)
                }
                .subscribe(
                    {
                        // Reads the resource at send time, after the debounce, not when the text
                        // was typed.
                        updateDescriptionRequest(it, resourceLiveData.value!!)
                    },
                    {
                        Timber.e(it, "Error while observing update description Events")
                        CrashInfo.submitHandledCrash(it, "Error while update description Events")
                    }
                )
        )
    }

    private fun updateDescriptionRequest(newDescription: String, resource: Resource) {
        // Disposes any earlier request still in flight, so only the newest description is applied.
        updateDescriptionDisposable.clear()
        updateDescriptionDisposable.add(Single.fromCallable {
            resourceRepository.updateDescription(resource, newDescription)
            // The timeline is notified only after updateDescription returns without throwing.
            timelineAlteredEventBus.post()
        }
            .subscribeOn(Schedulers.io()).subscribe(
                { resourceLiveData.postValue(resource.copy(description = newDescription)) },
                {
                    Timber.e(it)
                    error.postValue(it)
                }
            ))
    }

    fun onEditedDescription(resourceDescription: String) {
        // Feeds the debounced pipeline set up in initialize.
        descriptionChangedEmitter.offer(resourceDescription)
    }

    companion object {
        /**
         * Tag that selects this screen's rename events from the shared bus.
         */
        const val RENAME_DIALOG_EVENT_BUS_TAG = "media_detail"
    }
}
