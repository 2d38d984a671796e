/*
 * Drives the share detail screen for one storage resource. It creates a share or loads an existing
 * one, lets the user change permissions, pin and expiration date, and stops sharing, exposing
 * every result as LiveData. All changes go through an immutable ShareDetailState snapshot: each
 * action builds a new snapshot from the current one with ShareDetailState.Builder and hands it to
 * publishState. publishState pushes only the changed, non-null fields to their LiveData and then
 * stores the snapshot. Repository calls run as RxJava streams whose callbacks are observed on the
 * main thread, and every subscription is kept in one CompositeDisposable that onCleared clears.
 * initialize must be called first; it loads the share and starts listening to the global push
 * setting.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.shares.Unique
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmOverloads

import timber.log.Timber

class ShareDetailViewModel(
    private val sharesRepository: SharesRepository,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val appSettingsPreferences: AppSettingsPreferences,
    private val analytics : Analytics
) : ViewModel() {

    /**
     * Keys of the key=value pairs that trackShareModification joins into the analytics string.
     */
    companion object {
        private const val PIXEL_LABEL_SHARE_CONTENT = "sharecontent"
        private const val PIXEL_LABEL_SHARE_STATE = "sharestate"
        private const val PIXEL_LABEL_TYPE = "type"
    }

    /**
     * Guards initialize so the share is requested only once, even when the screen calls it again,
     * for example after the activity is recreated while this ViewModel survives.
     */
    private var isViewModelInitialized: Boolean = false

    val shareUriLiveData : LiveData<String>
        get() = shareUri
    private val shareUri: MutableLiveData<String> = MutableLiveData()

    private val generalError = SingleLiveData<ErrorType>()
    val generalErrorLiveData: LiveData<ErrorType>
        get() = generalError

    private val createShareError = MutableLiveData<ErrorType>()
    val createShareErrorLiveData: LiveData<ErrorType>
        get() = createShareError

    val showPermissionLiveData : LiveData<SharePermissions>
        get() = showPermission
    private val showPermission: MutableLiveData<SharePermissions> = MutableLiveData()

    val expirationDateLiveData : LiveData<Long>
        get() = expirationDate
    private val expirationDate: MutableLiveData<Long> = MutableLiveData()

    val stateIndicatorLiveData: LiveData<ShareDetailActivity.IndicatorState>
        get() = stateIndicator
    private val stateIndicator: MutableLiveData<ShareDetailActivity.IndicatorState> = MutableLiveData()

    val permissionPinValidityLiveData: LiveData<Unique<SharePermissionPinValidity>>
        get() = permissionPinValidity
    /**
     * Starts as VALID_PIN so that observers see a valid pin before any validation has run.
     */
    private val permissionPinValidity: MutableLiveData<Unique<SharePermissionPinValidity>> =
        MutableLiveData(Unique(SharePermissionPinValidity.VALID_PIN))

    val finishOnSuccessLiveData: LiveData<Boolean>
        get() = finishOnSuccess
    private val finishOnSuccess: MutableLiveData<Boolean> = MutableLiveData()

    val pinDialogLivedata: LiveData<PinDialogState>
        get() = pinDialog
    private val pinDialog: SingleLiveData<PinDialogState> = SingleLiveData()

    val stopShareConfirmationDialogLiveData
            : LiveData<ConfirmationDialogFragment.ConfirmationDialogEvent>
        get() = stopShareConfirmationDialog

    private val stopShareConfirmationDialog
            : MutableLiveData<ConfirmationDialogFragment.ConfirmationDialogEvent>
        = MutableLiveData()

    /**
     * Stays false until the push preference stream delivers its first value.
     */
    private val notificationGloballyEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    val notificationGloballyEnabledLiveData: LiveData<Boolean>
        get() = notificationGloballyEnabled

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Last published snapshot; publishState compares new snapshots against it to decide which
     * LiveData to update, so it must only be replaced there.
     */
    private var state: ShareDetailState = ShareDetailState()

    /**
     * Later calls are ignored, so a different resource passed after the first call is not loaded;
     * requestShareDetail can be called directly for that.
     */
    fun initialize(shareItem: Resource) {
        if (!isViewModelInitialized) {
            isViewModelInitialized = true
            requestShareDetail(shareItem)
            observerGlobalNotificationState()
        }
    }

    /**
     * Mirrors the app-wide push setting into notificationGloballyEnabled; read errors are only
     * reported and leave the last value in place.
     */
    private fun observerGlobalNotificationState() {
        disposables.add(
            appSettingsPreferences.pushEnabledObserver
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { enabled -> notificationGloballyEnabled.value = enabled },
                    { throwable -> CrashInfo.submitHandledCrash(throwable) }
                )
        )
    }

    /**
     * Publishing first matters: both branches read this.state, which only holds the new resource
     * and LOADING indicator after publishState has run. Resources that are not yet shared get a
     * new share, others have their existing share fetched. Each call also adds another
     * subscription to the stop-share confirmation events.
     */
    fun requestShareDetail(shareItem: Resource) {
        val state = ShareDetailState.Builder(this.state)
            .setResource(shareItem)
            .setStateIndicator(ShareDetailActivity.IndicatorState.LOADING)
            .build()
        publishState(state)
        if (!shareItem.isShared) {
            createShare(this.state)
        } else {
            fetchShareDetail(this.state)
        }
        observeStopShareConfirmationDialog()
    }

    /**
     * The repository call is wrapped in fromCallable so it runs on the io scheduler. Both
     * callbacks build on the snapshot passed in, not on this.state, so the LOADING indicator is
     * replaced by DONE or ERROR. A Result.Error and a thrown exception both end in
     * createShareError, but only the thrown one is sent to crash reporting.
     */
    private fun createShare(state: ShareDetailState) {
        disposables.add(
            Single.fromCallable {
                sharesRepository.createShare(state.resource)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        when (result) {
                            is Result.Success ->
                                publishState(
                                    createShareDetailStateBasedOnNewShareDetail(
                                        state,
                                        result.data
                                    )
                                )
                            is Result.Error -> {
                                val error: Exception = result.error
                                publishState(createShareErrorState(state, error))
                                Timber.w(error)
                            }
                        }
                    },
                    { throwable ->
                        publishState(createShareErrorState(state, throwable))
                        CrashInfo.submitHandledCrash(throwable)
                    }
                )
        )
    }

    /**
     * Only SmartDriveException carries a type the UI can show. Anything else becomes UNKNOWN and
     * is reported as a handled crash, so calls that already report the throwable can report it
     * twice.
     */
    private fun mapErrorType(throwable: Throwable): ErrorType {
        var errorType = ErrorType.UNKNOWN
        if (throwable is SmartDriveException) {
            errorType = throwable.getType()
        } else {
            CrashInfo.submitHandledCrash(throwable, "exception not mapped for user")
        }

        return errorType
    }

    /**
     * Hides any open pin dialog and sets a general error, which differs from createShareErrorState
     * only in the LiveData that receives the error.
     */
    private fun createGeneralErrorState(
        oldState: ShareDetailState,
        throwable: Throwable
    ): ShareDetailState {
        return ShareDetailState.Builder(oldState)
            .setStateIndicator(ShareDetailActivity.IndicatorState.ERROR)
            .setShowPinDialog(Unique(PinDialogState.HideDialog))
            .setGeneralError(Unique(mapErrorType(throwable)))
            .build()
    }

    private fun createShareErrorState(
        oldState: ShareDetailState,
        throwable: Throwable
    ): ShareDetailState {
        return ShareDetailState.Builder(oldState)
            .setStateIndicator(ShareDetailActivity.IndicatorState.ERROR)
            .setShowPinDialog(Unique(PinDialogState.HideDialog))
            .setCreateShareError(Unique(mapErrorType(throwable)))
            .build()
    }

    /**
     * Used after both creating and fetching a share. shareId must be non-null, or the !! throws. A
     * null or empty URL still stores the share detail and writable flag, but reports ERROR with an
     * UNKNOWN create-share error instead of publishing a URL.
     */
    private fun createShareDetailStateBasedOnNewShareDetail(
        oldState: ShareDetailState,
        shareDetail: ShareDetail
    ): ShareDetailState {
        val shareUrl: String? = shareUrlConstructor.constructShareUrl(shareDetail.shareId!!)

        return if (shareUrl != null && shareUrl.isNotEmpty()) {
            ShareDetailState.Builder(oldState)
                .setShareDetail(shareDetail)
                .setSpinnerWritable(shareDetail.writable)
                .setStateIndicator(ShareDetailActivity.IndicatorState.DONE)
                .setShareUrl(shareUrl)
                .build()
        } else {
            ShareDetailState.Builder(oldState)
                .setShareDetail(shareDetail)
                .setSpinnerWritable(shareDetail.writable)
                .setStateIndicator(ShareDetailActivity.IndicatorState.ERROR)
                .setCreateShareError(Unique(ErrorType.UNKNOWN))
                .build()
        }
    }

    /**
     * Events from the confirmation dialog bus under this tag are copied into the state, so
     * publishState forwards them to stopShareConfirmationDialogLiveData.
     */
    private fun observeStopShareConfirmationDialog() {
        disposables.add(
            confirmationDialogEventBus.getEvents("STOP_SHARE_CONFIRMATION_DIALOG_TAG")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { event ->
                        val state = ShareDetailState.Builder(this.state)
                            .setStopShareConfirmationDialogEvent(event).build()
                        publishState(state)
                    },
                    { t -> Timber.e(t) }
                )
        )
    }

    /**
     * The callbacks build on the snapshot from before LOADING was set; they overwrite the
     * indicator in either case. Any failure ends as a general error rather than a create-share
     * error, unlike createShare.
     */
    private fun fetchShareDetail(state: ShareDetailState) {
        val newState = ShareDetailState.Builder(state)
            .setStateIndicator(ShareDetailActivity.IndicatorState.LOADING)
            .build()
        publishState(newState)
        disposables.add(
            sharesRepository.getShareDetailSingle(state.resource.resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        when (result) {
                            is Result.Success ->
                                publishState(
                                    createShareDetailStateBasedOnNewShareDetail(
                                        state,
                                        result.data
                                    )
                                )
                            is Result.Error -> {
                                val error: Exception = result.error
                                publishState(createGeneralErrorState(state, error))
                                Timber.w(error, "Was not able to fetch the Share information")
                            }
                        }
                    },
                    { throwable ->
                        publishState(createGeneralErrorState(state, throwable))
                        CrashInfo.submitHandledCrash(throwable)
                    }
                )
        )
    }

    /**
     * Success is built from this.state at callback time, so changes published while the request
     * was running are kept. It sets DONE and finishOnSuccess, which the screen can use to close
     * itself.
     */
    fun requestStopSharing(shareItem: Resource) {
        var state: ShareDetailState = ShareDetailState.Builder(this.state)
            .setStateIndicator(ShareDetailActivity.IndicatorState.LOADING)
            .build()
        publishState(state)
        disposables.add(
            sharesRepository.stopSharing(shareItem.resourceId, shareItem.parentResourceId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        state = ShareDetailState.Builder(this.state)
                            .setStateIndicator(ShareDetailActivity.IndicatorState.DONE)
                            .setFinishOnSuccess(true).build()
                        publishState(state)
                    },
                    { throwable ->
                        publishState(createGeneralErrorState(this.state, throwable))
                        Timber.e(throwable)
                    })
        )
    }

    @JvmOverloads
    fun updatePermissions(
        sharePermissions: SharePermissions,
        closeDialogOnSuccess: Boolean = false
    ) {
        // The validity result decides the path: PIN_REQUIRED opens the writable-share pin dialog,
        // VALID_PIN sends the update to the server, and any other value is only published for the
        // UI.
        val eventValue =
            SharePermissionPinValidator.checkPermissionPinValidity(sharePermissions)
        val showPinDialog =
            eventValue == SharePermissionPinValidity.PIN_REQUIRED

        val builder: ShareDetailState.Builder = ShareDetailState.Builder(state)
            .setPermissionPinValidity(Unique(eventValue))
            .setSpinnerWritable(sharePermissions.isWritable)

        if (showPinDialog) {
            builder.setShowPinDialog(Unique(PinDialogState.WritableShare(state.shareDetail.hasPin)))
        }

        publishState(builder.build())
        if (SharePermissionPinValidity.VALID_PIN == eventValue) {
            performUpdatePermission(state.shareDetail, sharePermissions, closeDialogOnSuccess)
        }
    }

    /**
     * Validates without contacting the server: it always hides the pin dialog, and a missing pin
     * resets the permission spinner to read-only so that a writable share without a pin is not
     * shown.
     */
    fun verifyPermissionPin(sharePermissions: SharePermissions) {
        val eventValue = SharePermissionPinValidator.checkPermissionPinValidity(sharePermissions)
        val builder = ShareDetailState.Builder(state)
            .setShowPinDialog(Unique(PinDialogState.HideDialog))
            .setPermissionPinValidity(Unique(eventValue))

        if (eventValue == SharePermissionPinValidity.PIN_REQUIRED) {
            builder.setSpinnerWritable(false)
        }

        publishState(builder.build())
    }

    /**
     * The new detail keeps the resource, share id and expiration date of the given detail and
     * takes writability, pin flag and notification flag from sharePermissions.
     */
    private fun performUpdatePermission(
        shareDetail: ShareDetail,
        sharePermissions: SharePermissions,
        closeDialogOnSuccess: Boolean
    ) {
        // The placeholder pin marks that the existing pin stays unchanged, so no pin is sent
        val newShareDetail: ShareDetail = ShareDetail(
            shareDetail.resourceId,
            shareDetail.shareId,
            if (StringUtils.isEmpty(sharePermissions.pin) ||
                "Yeah, there needs to be some way to flag when we don't intend to change pin." == sharePermissions.pin)
                null
            else
                sharePermissions.pin,
            shareDetail.expirationDate,
            sharePermissions.isWritable,
            sharePermissions.hasPin,
            sharePermissions.notificationsEnabled
        )

        // Success builds on this.state at callback time and stores newShareDetail, whose pin is
        // null when the placeholder or an empty pin was passed.
        val state = ShareDetailState.Builder(this.state)
            .setStateIndicator(ShareDetailActivity.IndicatorState.LOADING).build()
        publishState(state)
        disposables.add(
            sharesRepository.updateShare(newShareDetail)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        val builder = ShareDetailState.Builder(this.state)
                            .setStateIndicator(ShareDetailActivity.IndicatorState.DONE).setShareDetail(newShareDetail)
                        if (closeDialogOnSuccess) {
                            builder.setShowPinDialog(Unique(PinDialogState.HideDialog))
                        }

                        publishState(builder.build())
                        // The pin-changed event is logged only when the pin sent differs from the
                        // previous pin; the general save event is logged on every successful
                        // update.
                        if (!StringUtils.areEqual(shareDetail.pin, newShareDetail.pin)) {
                            analytics.logEvent(TrackerSection.SHARE_PIN_CHANGED)
                        }
                        trackShareModification(newShareDetail)
                    },
                    { throwable ->
                        publishState(createGeneralErrorState(this.state, throwable))
                        Timber.e(throwable)
                    })
        )
    }

    /**
     * Copies every field of the current share detail except the expiration date, so pin,
     * writability and notification settings are sent unchanged.
     */
    fun updateExpirationDate(newExpirationDate: Long) {
        val shareDetail = state.shareDetail
        val newShareDetail: ShareDetail = ShareDetail(
            shareDetail.resourceId,
            shareDetail.shareId,
            shareDetail.pin,
            newExpirationDate,
            shareDetail.writable,
            shareDetail.hasPin,
            shareDetail.notificationsEnabled
        )

        var state = ShareDetailState.Builder(this.state)
            .setStateIndicator(ShareDetailActivity.IndicatorState.LOADING).build()
        publishState(state)
        disposables.add(
            sharesRepository.updateShare(newShareDetail)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        state = ShareDetailState.Builder(this.state)
                            .setStateIndicator(ShareDetailActivity.IndicatorState.DONE)
                            .setShareDetail(newShareDetail).build()
                        publishState(state)
                        trackShareModification(newShareDetail)
                    },
                    { throwable ->
                        publishState(createGeneralErrorState(this.state, throwable))
                        Timber.e(throwable)
                    })
        )
    }

    /**
     * Builds the analytics parameters from the saved detail. For example, a read-only share with
     * an empty pin and expiration -1 on a file yields
     * sharecontent=editshare&sharestate=read_withoutpin_lifetime&type=file.
     */
    private fun trackShareModification(newShareDetail: ShareDetail) {
        val modifyingFileAction = "editshare"
        var sharingModificationAction = ""
        sharingModificationAction += if (newShareDetail.writable) "write" else "read"
        sharingModificationAction += "_"
        sharingModificationAction += if (StringUtils.isEmpty(newShareDetail.pin)) "withoutpin" else "pin"
        sharingModificationAction += "_"
        // -1 stands for a share without expiration date
        sharingModificationAction +=
            if (-1L == newShareDetail.expirationDate) "lifetime" else "withoutlifetime"
        var trackingInformation = "$PIXEL_LABEL_SHARE_CONTENT=$modifyingFileAction&$PIXEL_LABEL_SHARE_STATE=$sharingModificationAction"
        trackingInformation += "&$PIXEL_LABEL_TYPE="
        // The folder or file type comes from the resource in the current state, not from the saved
        // detail.
        trackingInformation += if (state.resource.isContainer) "folder" else "file"
        analytics.logEvent(TrackerSection.SHARE_SAVE, trackingInformation)
    }

    /**
     * Each check compares the stored snapshot with the new one, so an unchanged or null field
     * produces no LiveData update. For example, going from LOADING to LOADING sets nothing. The
     * old state is only replaced at the end, so every comparison sees the previous values.
     */
    private fun publishState(newState: ShareDetailState) {
        if (areDifferentAndValid(state.createShareError, newState.createShareError)) {
            createShareError.setValue(newState.createShareError.get())
        }

        if (areDifferentAndValid(state.generalError, newState.generalError)) {
            generalError.setValue(newState.generalError.get())
        }

        // A new share detail refreshes the expiration date and the permission model together. When
        // the writable flag also changed, the block below emits the same SharePermissions a second
        // time.
        if (areDifferentAndValid(state.shareDetail, newState.shareDetail)) {
            expirationDate.setValue(newState.shareDetail.expirationDate)

            val pin = newState.shareDetail.pin

            this.showPermission.value = SharePermissions(
                newState.isSpinnerWritable,
                pin,
                newState.resource.isContainer,
                newState.shareDetail.notificationsEnabled,
                newState.shareDetail.hasPin
            )
        }

        if (areDifferentAndValid(state.isSpinnerWritable, newState.isSpinnerWritable)) {
            val pin = newState.shareDetail.pin
            showPermission.setValue(
                SharePermissions(
                    newState.isSpinnerWritable,
                    pin,
                    newState.resource.isContainer,
                    newState.shareDetail.notificationsEnabled,
                    newState.shareDetail.hasPin
                )
            )
        }

        if (areDifferentAndValid(state.stateIndicator, newState.stateIndicator)) {
            stateIndicator.setValue(newState.stateIndicator)
        }

        if (areDifferentAndValid(state.shareUrl, newState.shareUrl)) {
            shareUri.setValue(newState.shareUrl)
        }

        if (areDifferentAndValid(
                state.permissionPinValidity,
                newState.permissionPinValidity
            )
        ) {
            // Unlike the error and pin dialog fields, the Unique wrapper itself is emitted here,
            // not its content.
            permissionPinValidity.setValue(newState.permissionPinValidity)
        }

        if (areDifferentAndValid(state.finishOnSuccess, newState.finishOnSuccess)) {
            finishOnSuccess.setValue(newState.finishOnSuccess)
        }

        if (areDifferentAndValid(state.pinDialogState, newState.pinDialogState)) {
            pinDialog.setValue(newState.pinDialogState.get())
        }

        if (areDifferentAndValid(
                state.stopShareConfirmationDialogEvent,
                newState.stopShareConfirmationDialogEvent
            )) {
            stopShareConfirmationDialog.setValue(newState.stopShareConfirmationDialogEvent)
        }

        state = newState
    }

    /**
     * Because null new values are never published, publishState cannot clear a LiveData back to
     * null.
     */
    private fun areDifferentAndValid(oldObject: Any?, newObject: Any?) =
        newObject != null && newObject != oldObject

    /**
     * Clearing disposes every stream still running, so no callback touches this ViewModel after it
     * is cleared.
     */
    override fun onCleared() {
        disposables.clear()
    }

    @Deprecated("Use live data instead")
    fun hasShareDetail(): Boolean {
        return state.shareDetail != null;
    }

    /**
     * Requires showPermission to have emitted at least once, or the !! throws. The placeholder pin
     * tells validation, and later performUpdatePermission, that the current pin is kept.
     */
    fun onPinEditCompleted() {
        var value = showPermissionLiveData.value!!
        verifyPermissionPin(value.copy(pin = "Yeah, there needs to be some way to flag when we don't intend to change pin."))
    }

    /**
     * The dialog variant follows the share's writability, and hasPin is passed through so the
     * dialog can tell whether a pin already exists.
     */
    fun onEditPinRequested(hasPin: Boolean, isWritable: Boolean) {
        val pinDialogState = if (isWritable) {
            PinDialogState.WritableShare(hasPin)
        } else {
            PinDialogState.ReadableShare(hasPin)
        }
        showPinDialog(pinDialogState)
    }

    private fun showPinDialog(pinDialogState: PinDialogState) {
        val state = ShareDetailState.Builder(this.state).setShowPinDialog(Unique(pinDialogState)).build()
        publishState(state)
    }

    /**
     * Reads the last expiration date published to LiveData, so it returns false until a share
     * detail has been published.
     */
    @Deprecated("Use live data instead")
    val isShareExpired: Boolean
        get() {
            expirationDate.value ?. let { it ->
                return shareExpirityDecider.isExpired(it)
            }

            return false
        }
}
