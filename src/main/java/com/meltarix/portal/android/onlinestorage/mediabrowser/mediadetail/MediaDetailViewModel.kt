/*
 * Shows the details of one media resource and applies the user's edits to it. initialize publishes
 * the given resource and keeps a repository stream open, so each fresh copy is pushed into the
 * LiveData fields again, reinitializing the EXIF reader and loading parent and geo data each time.
 * Rename results arrive through a dialog event bus and description edits pass through a debounced
 * processor, and then the repository is called on the IO scheduler. Each successful edit posts on
 * the timeline bus. Subscriptions held in disposables end in onCleared, and several public actions
 * need a resource already published in resourceLiveData.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.annotation.SuppressLint
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UiGeo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * descriptionUpdateFrequency is the quiet time, in milliseconds, that must pass after the last
 * description edit before that edit is saved.
 */
class MediaDetailViewModel(
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val exifDataManager: ExifDataManager,
    private val resourceRepository: ResourceRepository,
    private val timelineAlteredEventBus: TimelineAlteredEventBus,
    private val descriptionUpdateFrequency: Long
) : ViewModel() {

    /**
     * Makes initialize run its setup only once, so a repeated call does not start duplicate
     * subscriptions.
     */
    private var initialized = false

    val showRenameDialogLiveData = SingleLiveData<Resource>()
    val showMoveDialogLiveData = SingleLiveData<Resource>()
    val dateLiveDate = MutableLiveData<Long>()
    val fileInfoLiveData = MutableLiveData<FileInfo>()
    val parentInfoLiveData = MutableLiveData<Resource>()
    val deviceDetailLiveData = MutableLiveData<DeviceInfo>()
    val locationDataLiveData = LocationDataLiveData()
    val resourceLiveData = MutableLiveData<Resource>()
    /**
     * Emits a resource that differs from the one given to initialize, either from a repository
     * update or from a local description edit.
     */
    val setResultingResourceLiveData = SingleLiveData<Resource>()
    val renameErrorLiveData = SingleLiveData<ResourceNameError>()
    val error = SingleLiveData<Throwable>()
    /**
     * Receives every edited description text; a PublishProcessor keeps nothing, so texts offered
     * before initialize subscribes to it are lost.
     */
    private val descriptionChangedEmitter = PublishProcessor.create<String>()
    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so each new description save cancels only the previous save that
     * is still running.
     */
    private val updateDescriptionDisposable = CompositeDisposable()
    /**
     * Geo lookup created on first use and reused for every later request.
     */
    private var getResourceGeoSingle: Single<UiGeo>? = null

    /**
     * publishNewResource runs first so resourceLiveData holds a value before the observers that
     * read it with !! are set up.
     */
    fun initialize(resource: Resource) {
        if (!initialized) {
            initialized = true
            publishNewResource(resource)
            queryResource(resource)
            observeRenameDialog()
            updateDescriptionOnDescriptionChangedEvent()
        }
    }

    /**
     * Subscribes to repository updates of the resource; every call adds another subscription to
     * disposables.
     */
    private fun queryResource(resource: Resource) {
        disposables.add(
            resourceRepository.getResourceFlowable(resource.resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> {
                            val resultResource = result.data
                            publishNewResource(resultResource)
                            // Compares with the resource passed in, not the last published one, so
                            // for example a renamed copy differs from the original and is
                            // reported.
                            if (resultResource != resource) {
                                setResultingResourceLiveData.value = resultResource
                            }
                        }
                        is Result.Error -> Timber.d(result.error)
                    }
                }, { Timber.e(it) })
        )
    }

    private fun publishNewResource(resultResource: Resource) {
        // init must run before notifyResourceIsReady, which reads the EXIF fields for this
        // resource.
        exifDataManager.init(resultResource.resourceId)
        notifyResourceIsReady(resultResource)
        initParent(resultResource.parentResourceId)
    }

    /**
     * A failed parent load is only logged and leaves parentInfoLiveData unchanged.
     */
    private fun initParent(parentId: String) {
        disposables.add(
            resourceRepository.getResource(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> parentInfoLiveData.value = result.data
                        is Result.Error -> Timber.d(result.error)
                    }
                }, { Timber.e(it) })
        )
    }

    /**
     * Fills the detail LiveData from the EXIF reader; the megapixel value comes already computed
     * from calculatedPixelSize.
     */
    private fun notifyResourceIsReady(resource: Resource) {
        resourceLiveData.value = resource
        dateLiveDate.value = exifDataManager.createdTimeMilli

        fileInfoLiveData.value =
            FileInfo(
                width = exifDataManager.documentedWidth,
                height = exifDataManager.documentedHeight,
                megaPixels = exifDataManager.calculatedPixelSize,
                fileSize = exifDataManager.fileSize,
                fileName = exifDataManager.fileName,
                parentResourceId = resource.parentResourceId
            )

        deviceDetailLiveData.value =
            DeviceInfo(
                model = exifDataManager.model,
                exposureTime = exifDataManager.exposureTime,
                aperture = exifDataManager.fNumber,
                focalLength = exifDataManager.lensLength,
                iso = exifDataManager.isoValue
            )

        // The geo lookup is started only when the EXIF data holds coordinates.
        exifDataManager.documentedLatLng?.let { latLng ->
            requestGeoDataData(resource.resourceId, latLng)
        }
    }

    /**
     * The EXIF coordinates are published whether or not the lookup succeeds; the looked-up UiGeo
     * is added only on success.
     */
    private fun requestGeoDataData(resourceId: String, latLng: Pair<Double, Double>) {
        disposables.add(
            getOrRequestGeoDataSingle(resourceId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { location ->
                        locationDataLiveData.resolveLocationData(
                            latitude = latLng.first,
                            longitude = latLng.second,
                            locationUiModel = location
                        )
                    },
                    { error ->
                        Timber.i(error)
                        locationDataLiveData.resolveLocationData(
                            latitude = latLng.first,
                            longitude = latLng.second,
                            locationUiModel = null // Here we send without resolved address
                        )
                    }
                )
        )
    }

    /**
     * cache() runs the repository call at most once; every later subscriber replays its stored
     * value or error.
     */
    private fun getOrRequestGeoDataSingle(resourceId: String): Single<UiGeo> {
        if (getResourceGeoSingle == null) {
            getResourceGeoSingle = Single
                .fromCallable { resourceRepository.getResourceGeo(resourceId) }
                .cache()
        }

        return getResourceGeoSingle!!
    }

    /**
     * Only dialog events tagged RENAME_DIALOG_EVENT_BUS_TAG reach this view model; creation
     * results are ignored.
     */
    private fun observeRenameDialog() {
        val disposable = resourceNameDialogEventBus.getEvents(RENAME_DIALOG_EVENT_BUS_TAG)
            .subscribe({ result ->
                when (result) {
                    is ResourceNameDialogResult.SuccessRenaming -> rename(result.resourceToRename, result.newName)
                    is ResourceNameDialogResult.Error -> renameErrorLiveData.value = result.error
                    is ResourceNameDialogResult.SuccessCreating -> {
                        // No action required when result is creation
                    }
                }
            }, { error -> Timber.e(error) })

        disposables.add(disposable)
    }

    /**
     * Hands the dialog the current resource; its outcome comes back through observeRenameDialog.
     */
    fun openRenameDialog() {
        showRenameDialogLiveData.value = resourceLiveData.value
    }

    @SuppressLint("CheckResult")
    private fun rename(resource: Resource, newName: String) {
        // The repository call runs on the IO scheduler, so errors reach the UI through postValue
        // rather than by setting value.
        Single
            .fromCallable {
                resourceRepository.rename(resource, newName)
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Re-querying the original resource publishes the renamed copy and, when it
                    // differs, sends it to setResultingResourceLiveData.
                    timelineAlteredEventBus.post()
                    queryResource(resource)
                },
                { error -> this.error.postValue(error) }
            )
    }

    /**
     * Ends the resource, parent, geo, dialog and description subscriptions held in disposables.
     */
    override fun onCleared() {
        disposables.clear()
    }

    fun onMoveClicked() {
        showMoveDialogLiveData.value = resourceLiveData.value
    }

    /**
     * Re-queries so the resource with its new parent is published; throws if no resource has been
     * published yet.
     */
    fun onMoveCompleted(newParentResourceId: String) {
        queryResource(resourceLiveData.value!!)
        timelineAlteredEventBus.post()
    }

    fun onShareSettingsCompleted() {
        queryResource(resourceLiveData.value!!)
    }

    /**
     * For each edit, the first shouldUpdateDescription check publishes a copy with the new text at
     * once. debounce keeps only the last text after descriptionUpdateFrequency ms with no new
     * edit, and the second check drops it if it now matches the current description. With 500 ms,
     * typing "a" and then "ab" 200 ms apart saves only "ab", 500 ms after the last key.
     */
    private fun updateDescriptionOnDescriptionChangedEvent() {
        disposables.add(
            descriptionChangedEmitter
                .doOnNext {
                    if (shouldUpdateDescription(it)) {
                        val resource = resourceLiveData.value!!
                        setResultingResourceLiveData.value = resource.copy(description = it)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .debounce(descriptionUpdateFrequency, TimeUnit.MILLISECONDS)
                .filter { shouldUpdateDescription(it) }
                .subscribe(
                    { updateDescription(it, resourceLiveData.value!!) },
                    {
                        // An error ends this pipeline, and after that later description edits are
                        // no longer saved.
                        Timber.e(it, "Error while observing update description Events")
                        CrashInfo.submitHandledCrash(it, "Error while update description Events")
                    }
                )
        )
    }

    private fun updateDescription(newDescription: String, resource: Resource) {
        // Clearing first cancels a save still in flight, so only the newest description is
        // written.
        updateDescriptionDisposable.clear()
        updateDescriptionDisposable.add(
            Single
                .fromCallable {
                    resourceRepository.updateDescription(resource, newDescription)
                    timelineAlteredEventBus.post()
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { Timber.v("Resource description updated successfully") },
                    { error ->
                        Timber.e(error)
                        // This runs on an IO thread, hence postValue.
                        this.error.postValue(error)
                    }
                )
        )
    }

    /**
     * Nothing happens with the text until initialize has subscribed the debounced pipeline.
     */
    fun onEditedDescription(resourceDescription: String) {
        descriptionChangedEmitter.offer(resourceDescription)
    }

    /**
     * Stored null and new "" give valueChanged true but nullUpdatedWithEmptyString true, so no
     * update; stored "x" and new "y" give true. Reads resourceLiveData with !!, so a resource must
     * already be published.
     */
    private fun shouldUpdateDescription(newDescription: String): Boolean {
        val oldDescription = resourceLiveData.value!!.description
        val valueChanged = newDescription != oldDescription
        val nullUpdatedWithEmptyString = newDescription == "" && oldDescription == null
        return valueChanged && !nullUpdatedWithEmptyString
    }

    companion object {
        /**
         * Tag under which this view model reads the dialog's results from
         * ResourceNameDialogEventBus.
         */
        const val RENAME_DIALOG_EVENT_BUS_TAG = "media_detail"
    }
}
