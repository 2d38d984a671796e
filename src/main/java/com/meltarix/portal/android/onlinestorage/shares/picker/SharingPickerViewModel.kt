package com.meltarix.portal.android.onlinestorage.shares.picker

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Logic of the share picker for one resource: send the file itself to an app, or send a link.
 * A folder can only be sent as a link. The link needs a share; the user makes one with the
 * create-link button or by picking an app for an unshared resource, and the app then gets the link
 * as soon as the share exists. A request made while the picker was in the background runs when it
 * comes back ([maybeCreateAShare]). An expired link leads to the share settings instead.
 */
class SharingPickerViewModel(
    private val compatibleApps: CompatibleApps,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val sharesRepository: SharesRepository,
    private val analytics: Analytics,
    resourceOpenerDecider: ResourceOpenerDecider,
) : ViewModel() {

    private val shareDetails = MutableLiveData<ShareDetailModel>()
    val shareDetailsLiveData: LiveData<ShareDetailModel> get() = shareDetails

    private val compatibleAppsForLink = MutableLiveData<List<PickerItem>>()
    val compatibleAppsForLinkLiveData: LiveData<List<PickerItem>> get() = compatibleAppsForLink

    private val compatibleAppsForBinary = MutableLiveData<List<PickerItem>>()
    val compatibleAppsForBinaryLiveData: LiveData<List<PickerItem>> get() = compatibleAppsForBinary

    private val openShareDetails = SingleLiveData<Resource>()
    val openShareDetailsLiveData: LiveData<Resource> get() = openShareDetails

    private val canShowBlockingDialog = MutableLiveData<Boolean>()
    val canShowBlockingDialogLiveData: LiveData<Boolean> get() = canShowBlockingDialog

    private val sharingState = MutableLiveData<SharingState>()
    val sharingStateLiveData: LiveData<SharingState> get() = sharingState

    private val shareCreationError = SingleLiveData<ErrorType>()
    val shareCreationErrorLiveData: LiveData<ErrorType> get() = shareCreationError

    private val launchActivityForSharingLink = SingleLiveData<Pair<ShareDetailModel, PickerItem.AppItem>>()
    val launchActivityForSharingLinkLiveData: LiveData<Pair<ShareDetailModel, PickerItem.AppItem>>
        get() = launchActivityForSharingLink

    private val animateSettingButton = SingleLiveData<Unit>()
    val animateSettingButtonLiveData: LiveData<Unit> get() = animateSettingButton

    private val downloadForSharingBinary = SingleLiveData<Pair<Resource, PickerItem.AppItem>>()
    val downloadForSharingBinaryLiveData: LiveData<Pair<Resource, PickerItem.AppItem>> get() = downloadForSharingBinary

    val openResourceLiveData: LiveData<Event<OpenResourceState>> = resourceOpenerDecider.openState

    private val disposables = CompositeDisposable()
    private lateinit var resource: Resource
    private var isShared = false
    private var isCreatingShare = false
    private var shareCreationRequested = false

    /** The app that gets the link once the requested share exists. */
    private var pendingLinkApp: PickerItem.AppItem? = null

    /** Loads once per resource; the picker's views read the kept values again after recreation. */
    fun initialize(resource: Resource) {
        if (::resource.isInitialized && this.resource.resourceId == resource.resourceId) {
            return
        }
        this.resource = resource
        isShared = resource.isShared
        sharingState.value = if (resource.isContainer) SharingState.SEND_FOLDER_LINK else SharingState.SEND_FILE
        loadCompatibleApps()
        loadShareDetails()
    }

    fun getResource(): Resource = resource

    fun maybeCreateAShare() {
        if (shareCreationRequested && !isShared && !isCreatingShare) {
            createShare()
        }
    }

    fun onMakeShareableClicked() {
        analytics.logEvent(TrackerSection.CREATE_SHARE_CLICKED)
        shareCreationRequested = true
        maybeCreateAShare()
    }

    fun onSettingsClicked() {
        analytics.logEvent(TrackerSection.SHARE_EDIT_SHARE_CLICKED)
        openShareDetails.value = resource
    }

    fun onSendFileModeSelected() {
        sharingState.value = SharingState.SEND_FILE
    }

    fun onSendLinkModeSelected() {
        sharingState.value = if (resource.isContainer) SharingState.SEND_FOLDER_LINK else SharingState.SEND_LINK
    }

    fun onAppSupportingLinksSharingClicked(appItem: PickerItem.AppItem) {
        analytics.logEvent(TrackerSection.SHARE_LINK_CLICKED)
        val details = shareDetails.value
        when {
            !isShared -> {
                pendingLinkApp = appItem
                onMakeShareableClicked()
            }
            details?.isExpired == true -> openShareDetails.value = resource
            details?.shareUrl.isNullOrEmpty() -> shareCreationError.value = ErrorType.LINK_CREATION_FAILED
            else -> {
                compatibleApps.onAppSelectedForSharing(appItem.packageName, appItem.className)
                launchActivityForSharingLink.value = details!! to appItem
            }
        }
    }

    fun onAppSupportingLinksSharingBinaryClicked(appItem: PickerItem.AppItem) {
        compatibleApps.onAppSelectedForSharing(appItem.packageName, appItem.className)
        downloadForSharingBinary.value = resource to appItem
    }

    /** Reads the share again, for instance after its settings were changed or it was stopped. */
    fun refreshSharingState() {
        isShared = true
        loadShareDetails()
    }

    @SuppressLint("CheckResult")
    private fun loadCompatibleApps() {
        val mimeType = resource.mimeType ?: MIME_TYPE_ANY
        val isContainer = resource.isContainer
        disposables.add(
            Single.fromCallable {
                val linkApps = compatibleApps.getListOfCompatibleApps(Intent.ACTION_SEND, MIME_TYPE_TEXT)
                val binaryApps = if (isContainer) emptyList() else compatibleApps.getListOfCompatibleApps(Intent.ACTION_SEND, mimeType)
                linkApps to binaryApps
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (linkApps, binaryApps) ->
                        compatibleAppsForLink.value = linkApps
                        compatibleAppsForBinary.value = binaryApps
                    },
                    { Timber.w(it, "Apps for sharing not loaded") },
                ),
        )
    }

    private fun loadShareDetails() {
        if (!isShared) {
            shareDetails.value = ShareDetailModel(resource.name, null, false, false, null, null)
            return
        }
        canShowBlockingDialog.value = true
        disposables.add(
            sharesRepository.getShareDetailSingle(resource.resourceId)
                .map { result -> result.toModel() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { model ->
                        canShowBlockingDialog.value = false
                        isShared = model.isShared == true
                        shareDetails.value = model
                    },
                    {
                        canShowBlockingDialog.value = false
                        Timber.w(it, "Share of the resource not read")
                        shareCreationError.value = it.toErrorType()
                    },
                ),
        )
    }

    private fun createShare() {
        isCreatingShare = true
        canShowBlockingDialog.value = true
        disposables.add(
            Single.fromCallable { sharesRepository.createShare(resource).toModel() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { model ->
                        isCreatingShare = false
                        canShowBlockingDialog.value = false
                        if (model.isShared == true && !model.shareUrl.isNullOrEmpty()) {
                            isShared = true
                            shareCreationRequested = false
                            shareDetails.value = model
                            animateSettingButton.value = Unit
                            pendingLinkApp?.let { appItem ->
                                pendingLinkApp = null
                                compatibleApps.onAppSelectedForSharing(appItem.packageName, appItem.className)
                                launchActivityForSharingLink.value = model to appItem
                            }
                        } else {
                            failShareCreation(ErrorType.LINK_CREATION_FAILED)
                        }
                    },
                    {
                        isCreatingShare = false
                        canShowBlockingDialog.value = false
                        Timber.w(it, "Share not created")
                        failShareCreation(it.toErrorType())
                    },
                ),
        )
    }

    private fun failShareCreation(errorType: ErrorType) {
        shareCreationRequested = false
        pendingLinkApp = null
        shareCreationError.value = errorType
    }

    /** A failed read of the share counts as "not shared"; the error itself is logged. */
    private fun Result<ShareDetail, Exception>.toModel(): ShareDetailModel = when (this) {
        is Result.Success -> ShareDetailModel(
            name = resource.name,
            shareUrl = data.shareId?.let { shareUrlConstructor.constructShareUrl(it) },
            isShared = true,
            isExpired = shareExpirityDecider.isExpired(data.expirationDate),
            writable = data.writable,
            expiration = data.expirationDate,
        )
        is Result.Error -> {
            Timber.w(error, "Share of the resource not available")
            ShareDetailModel(resource.name, null, false, false, null, null)
        }
    }

    private fun Throwable.toErrorType(): ErrorType =
        if (this is SmartDriveException && type?.isNetworkException == true) ErrorType.NO_CONNECTION else ErrorType.LINK_CREATION_FAILED

    override fun onCleared() {
        disposables.clear()
    }

    enum class ErrorType {
        LINK_CREATION_FAILED,
        NO_CONNECTION,
    }

    enum class SharingState {
        SEND_FILE,
        SEND_LINK,
        SEND_FOLDER_LINK,
    }

    data class ShareDetailModel(
        val name: String?,
        val shareUrl: String?,
        val isShared: Boolean?,
        val isExpired: Boolean?,
        val writable: Boolean?,
        val expiration: Long?,
    )

    private companion object {
        const val MIME_TYPE_TEXT = "text/plain"
        const val MIME_TYPE_ANY = "*/*"
    }
}
