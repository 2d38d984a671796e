/*
 * Backs the screen that browses a link share owned by someone else, identified by an owner id and
 * a share hash and optionally unlocked by a pin. initialize sets up the share context, either from
 * saved state or fresh, then starts the first load and subscribes to the dialog and share-change
 * event buses. Each load runs through getShareDetails: the network call and the mapping of the
 * response run on the io scheduler, and the result or a specific error state is published on the
 * main thread. The navigation manager is created from the first successful response, and folder
 * navigation, sorting and every mutation (rename, create folder, trash) end by reloading the
 * current folder through requestFolderContent. onSaveInstanceState writes the share context, sort
 * order, title and header flag, and initialize reads them back in the same keys.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.ERROR.CONNECTION_PROBLEM
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.ERROR.EXPIRED_SHARE
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.ERROR.NOT_FOUND
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.ERROR.NOT_FOUND_CONNECTED
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.ERROR.UNKNOWN
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.LOADED
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.LOADING
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.REQUIRE_PIN
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.WRONG_PIN
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.Source
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * All collaborators are injected. initialize must run before any public method that reads
 * shareContext or accountId, because both are lateinit and reading them earlier throws.
 */
class ExternalShareViewModel(
    private val externalShareNetworkRequest: ExternalShareNetworkRequest,
    private val transferHelper: TransferHelper,
    private val externalShareContextEditor: ExternalShareContextEditor,
    private val listSorter: ResourceListSorter,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val connectedSharesRepository: ConnectedSharesRepository,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModel() {

    /**
     * Holds the event-bus subscriptions and the current details request so onCleared can dispose
     * them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * One-shot error events. Failures from loading details, renaming, creating folders and
     * trashing are all published here.
     */
    private val error = SingleLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> get() = error

    /**
     * Drives the main content: LOADING, LOADED with the resource list, REQUIRE_PIN, WRONG_PIN, or
     * one of the error states.
     */
    private val shareContentState = MutableLiveData<ShareContentState>()
    val shareContentStateLiveData: LiveData<ShareContentState> get() = shareContentState

    private val title = MutableLiveData<String>()
    val titleLiveData: LiveData<String> get() = title

    private val shareInfo = MutableLiveData<ShareInfo>()
    val shareInfoLiveData: LiveData<ShareInfo> get() = shareInfo

    /**
     * Set from the root share's writable permission on each root load, and forced to false
     * whenever a details request fails.
     */
    private val writableActionsVisibility = MutableLiveData<Boolean>()
    val writableActionsVisibilityLiveData: LiveData<Boolean> get() = writableActionsVisibility

    private val connectShareError = SingleLiveData<ConnectingShareErrorType>()
    val connectShareErrorLiveData: LiveData<ConnectingShareErrorType> get() = connectShareError

    private val resourceNameError = SingleLiveData<ResourceNameError>()
    val resourceNameErrorLiveData: LiveData<ResourceNameError> get() = resourceNameError

    private val moveToTrashConfirmationDialog = SingleLiveData<ConfirmationDialogFragment.ConfirmationDialogEvent>()
    val moveToTrashConfirmationDialogLiveData: LiveData<ConfirmationDialogFragment.ConfirmationDialogEvent> get() = moveToTrashConfirmationDialog

    private val gotoAllSharesVisibility = MutableLiveData<Boolean>()
    val gotoAllSharesVisibilityLiveData: LiveData<Boolean> get() = gotoAllSharesVisibility

    /**
     * Exposes the decider's own stream directly, so open decisions made in onResourceClick reach
     * the view without passing through this class.
     */
    val openResourceLiveData: LiveData<Event<OpenResourceState>> = resourceOpenerDecider.openState

    /**
     * Once assigned, this is never cleared, so the share is connected to the account at most once
     * for each ViewModel instance, even if that attempt failed.
     */
    private var connectShareToAccountDisposable: Disposable? = null
    private var shareDetailsDisposable: Disposable? = null
    /**
     * Both updateShareHasExpired and updateShareHasPin share this guard, so only the first of
     * those two repository updates ever runs.
     */
    private var updateConnectedShareOnErrorDisposable: Disposable? = null

    /**
     * The share identity plus the pin last sent. getShareDetails replaces it with a copy on every
     * load, and later network calls reuse its pin.
     */
    private lateinit var shareContext: ExternalShareContextWithPin
    private lateinit var accountId: AccountId
    /**
     * Only ever moves from false to true (see onShareHeaderStateChanged). parseShareInfo uses it
     * to decide the header's initial expansion.
     */
    private var shareHeaderHasBeenShown: Boolean = false

    /**
     * Restored from saved state or created from the first successful response. Most methods check
     * isInitialized before touching it.
     */
    private lateinit var navigationManager: NavigationManager
    private var sortOrder = SortOrder.MODIFICATION_DATE_DESC
    private var initialized = false
    var isFileViewModeList = false

    /**
     * Unlike storeCurrentScrollPosition, this getter and setter do not check initialization, so
     * they throw until the first load has created the navigation manager.
     */
    var currentScrollPosition: ScrollPosition?
        get() = navigationManager.currentNavigationSegment.scrollPosition
        set(value) {
            navigationManager.currentNavigationSegment.scrollPosition = value
        }

    val currentSortOrder get() = sortOrder

    /**
     * Runs only once per instance; later calls return immediately, keeping the loaded state across
     * view recreation. Saved state takes priority over ownerId and shareHash, which are used only
     * when there is no bundle.
     */
    fun initialize(
        savedInstanceState: Bundle?,
        ownerId: String,
        shareHash: String,
        accountId: AccountId,
        allowGotoAllShares: Boolean = true
    ) {
        if (initialized) {
            return
        }

        initialized = true
        this.accountId = accountId

        if (savedInstanceState != null) {
            // The navigation manager key is present only if one existed when state was saved.
            // Otherwise it stays uninitialized and is built from the next response.
            if (savedInstanceState.containsKey(NavigationManagerFactory.KEY_NAVIGATION_MANAGER)) {
                navigationManager = NavigationManagerFactory.restoreOrCreate(savedInstanceState, NavigationManagerFactory.createRootSegment())
            }

            // These non-null assertions rely on the bundle having been written by
            // onSaveInstanceState, which always stores the context and the sort order.
            shareContext = savedInstanceState.getParcelable(STATE_SHARE_CONTEXT)!!
            sortOrder = SortOrder.fromString(savedInstanceState.getString(STATE_SORT_ORDER))!!
            writableActionsVisibility.value = savedInstanceState.getBoolean(STATE_WRITABLE_ACTIONS_VISIBILITY)
            title.value = savedInstanceState.getString(STATE_TITLE)
            shareHeaderHasBeenShown = savedInstanceState.getBoolean(STATE_SHARE_HEADER_SHOWN)
        } else {
            // A fresh context starts without a pin. For a protected share, the first load
            // therefore ends in REQUIRE_PIN.
            shareContext = ExternalShareContextWithPin(ExternalShareContext(ownerId, shareHash), pin = null)
        }

        gotoAllSharesVisibility.value = allowGotoAllShares

        // Registers the share with the context editor before any request runs.
        externalShareContextEditor.addExternalShare(shareContext.externalShareContext)

        // The first load starts here. It targets the restored current folder if navigation was
        // restored, otherwise the root alias.
        requestFolderContent()
        observeExternalShareAlteration()
        observeRenameDialog()
        observeCreateFolderNameDialog()
        observeMoveToTrashConfirmationDialog()
    }

    /**
     * Reloads the visible folder only for FILE_UPLOADED events whose data equals the current
     * segment's resource id. The isInitialized check stops the lateinit from being read before the
     * first load. Other event types, including CONNECTED_SHARE_MODIFIED posted by this class, are
     * ignored.
     */
    private fun observeExternalShareAlteration() {
        disposables.add(externalShareAlteredEventBus.events
                .filter { (eventType, data) ->
                    return@filter ::navigationManager.isInitialized &&
                            eventType === ExternalShareAlteredEventBus.EventType.FILE_UPLOADED &&
                            data == navigationManager.currentNavigationSegment.resource.resourceId
                }
                .subscribeOn(mainThread())
                .observeOn(mainThread())
                .subscribe({ refresh() }) { Timber.e(it) })
    }

    /**
     * Loads one folder, or a single file, of the share. Callers that submit a pin pass it here;
     * otherwise the stored pin and the root alias are used. LOADING carries true only while no
     * navigation manager exists, so only the very first load is flagged.
     */
    fun getShareDetails(
        resourceId: String = SmartDriveCommunicator.getAliases().root,
        pin: String? = shareContext.pin
    ) {
        // The pin is stored before the request, so it stays in the context even if the server
        // rejects it, until another call replaces it.
        shareContext = shareContext.copy(pin = pin)
        shareContentState.value = LOADING(!::navigationManager.isInitialized)
        // Removing the previous request from the composite also disposes it in RxJava, so a stale
        // response cannot overwrite a newer load.
        shareDetailsDisposable?.let { disposables.remove(it) }
        shareDetailsDisposable = Single.fromCallable {
            externalShareNetworkRequest.getShareDetails(shareContext.externalShareContext.ownerId,
                    shareContext.externalShareContext.shareHash,
                    resourceId,
                    pin)
        }
                .map { responseInfo ->
                    externalShareContextEditor.addExternalShare(shareContext.externalShareContext, pin)

                    // Share metadata is parsed only for the root, and only a root load attempts to
                    // connect the share to the account. Subfolder loads get a placeholder with
                    // validity -1 and every flag false.
                    val shareInfo = if (resourceId == SmartDriveCommunicator.getAliases().root) {
                        connectExternalShareToAccountIfNeeded(responseInfo)
                        parseShareInfo(responseInfo)
                    } else {
                        ShareInfo(-1L, false, false, false)
                    }

                    // Must run before decideWritableActionsVisibility, which reads isRoot. On the
                    // first response isRoot is still true, so the segment created here from
                    // resourceId becomes the root.
                    initializeNavigationManagerIfNeeded(resourceId, responseInfo)
                    decideWritableActionsVisibility(responseInfo)
                    val resources = mapResponseToResources(responseInfo)
                    externalShareContextEditor.addExternalResources(resources, shareContext.externalShareContext)

                    // Exceptions thrown anywhere in this map, such as a failed non-null assertion
                    // in parseShareInfo, reach the error branch below and are handled as unknown
                    // errors.
                    ExternalShareState(resources, shareInfo)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe({ state ->
                    shareContentState.value = LOADED(state.resources)
                    this.shareInfo.value = state.shareInfo
                }) {
                    // Any failure hides the write actions, whatever state is chosen below.
                    writableActionsVisibility.postValue(false)
                    when (it) {
                        is ExternalShareNetworkRequest.PinMissingException -> {
                            shareContentState.value = REQUIRE_PIN
                            // Records in the repository that this connected share is pin
                            // protected.
                            updateShareHasPin()
                        }
                        is ExternalShareNetworkRequest.WrongPinException -> {
                            shareContentState.value = WRONG_PIN
                        }
                        is ExternalShareNetworkRequest.ExpiredShareException -> {
                            shareContentState.value = EXPIRED_SHARE
                            // Records the expiry in the repository's copy of the connected share.
                            updateShareHasExpired()
                        }
                        is ExternalShareNetworkRequest.NotFoundException -> {
                            handleNotFoundShare()
                        }
                        is SmartDriveException -> {
                            // Network errors keep the user on the screen with CONNECTION_PROBLEM
                            // and are not reported as crashes.
                            if (it.type.isNetworkException) {
                                shareContentState.value = CONNECTION_PROBLEM
                                error.value = it
                            } else {
                                handleGetDetailsUnknownException(it)
                            }
                        }
                        else -> {
                            handleGetDetailsUnknownException(it)
                        }
                    }
                }.also { disposables.add(it) }
    }

    /**
     * Reads the first share entry. A missing expiration becomes -1, and a missing permission
     * throws. The header starts expanded unless it has been shown before and the current info says
     * collapsed. For example, with the flag false the result is true; with the flag true and
     * isExpanded false it is false; with no current info it is true.
     */
    private fun parseShareInfo(shareResponse: ResponseInfo): ShareInfo {
        val share = shareResponse.share!!.share[0]!!

        val validity = share.expirationMillis ?: -1L

        val writable = share.resourcePermission?.writable!!

        val isShareHeaderExpanded = !shareHeaderHasBeenShown || shareInfo.value?.isExpanded != false

        return ShareInfo(validity, writable, true, isShareHeaderExpanded)
    }

    /**
     * Handles rename-dialog results for this screen's tag. A rename is sent only while content is
     * loaded and the name really differs.
     */
    private fun observeRenameDialog() {
        disposables.add(resourceNameDialogEventBus.getEvents("EXTERNAL_SHARE_RENAME_TAG").subscribe({ resourceNameResult ->
            when (resourceNameResult) {
                is ResourceNameDialogResult.SuccessRenaming ->
                    if (shareContentState.value is LOADED && isNameChanged(
                            shareContentState.value as LOADED,
                            resourceNameResult
                        )
                    ) {
                        rename(resourceNameResult)
                    }
                is ResourceNameDialogResult.Error ->
                    resourceNameError.value = resourceNameResult.error
                is ResourceNameDialogResult.SuccessCreating -> Unit
            }
        }) { Timber.e(it) })
    }

    /**
     * Forwards trash-confirmation events to the view on the main thread.
     */
    private fun observeMoveToTrashConfirmationDialog() {
        disposables.add(confirmationDialogEventBus.getEvents("MOVE_TO_TRASH_CONFIRMATION_TAG")
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe({ confirmationDialogEvent ->
                moveToTrashConfirmationDialog.value = confirmationDialogEvent
            }, { Timber.e(it) }))
    }

    /**
     * Handles create-folder dialog results. A folder is created only while content is loaded,
     * which implies the navigation manager exists.
     */
    private fun observeCreateFolderNameDialog() {
        disposables.add(resourceNameDialogEventBus.getEvents("EXTERNAL_SHARE_CREATE_FOLDER_TAG").subscribe({ resourceNameResult ->
            when (resourceNameResult) {
                is ResourceNameDialogResult.SuccessCreating -> {
                    if (shareContentState.value is LOADED) {
                        createFolder(resourceNameResult.newName)
                    }
                }
                is ResourceNameDialogResult.Error -> resourceNameError.value = resourceNameResult.error
                is ResourceNameDialogResult.SuccessRenaming -> Unit
            }
        }) { Timber.e(it) })
    }

    /**
     * The subscription is not kept. On success the current folder is reloaded; on failure the
     * error is published without a crash report.
     */
    @SuppressLint("CheckResult")
    private fun rename(resourceNameResult: ResourceNameDialogResult.SuccessRenaming) {
        Completable.fromCallable {
            externalShareNetworkRequest.renameResource(shareContext.externalShareContext.ownerId,
                    shareContext.externalShareContext.shareHash,
                    resourceNameResult.resourceToRename.resourceId,
                    resourceNameResult.newName,
                    shareContext.pin)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe({ refresh() }, { error.value = it })
    }

    /**
     * Returns false only when the loaded list has an entry with the same id whose name already
     * equals the new name. For example, with resource "a" named "x", the new name "x" gives false
     * and "y" gives true. An id missing from the list, or an empty or null list, gives true.
     */
    private fun isNameChanged(contentState: LOADED, resourceNameResult: ResourceNameDialogResult.SuccessRenaming): Boolean {
        val resources = contentState.resources
        if (resources != null && !resources.isEmpty()) {
            for (resource in resources) {
                if (resource.resourceId == resourceNameResult.resourceToRename.resourceId && resource.name == resourceNameResult.newName) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Runs at most once, guarded by the disposable it shares with updateShareHasPin. The outcome
     * is only logged.
     */
    private fun updateShareHasExpired() {
        if (updateConnectedShareOnErrorDisposable == null) {
            updateConnectedShareOnErrorDisposable = Single.fromCallable {
                connectedSharesRepository.updateConnectedShareOnError(accountId, shareContext.externalShareContext, null, 1L)
            }
                    .subscribeOn(Schedulers.io())
                    .subscribe({ Timber.v("Share expiration millis updated!") })
                    {
                        Timber.e(it, "Couldn't update share expiration millis")
                    }
        }
    }

    private fun updateShareHasPin() {
        if (updateConnectedShareOnErrorDisposable == null) {
            updateConnectedShareOnErrorDisposable = Single.fromCallable {
                connectedSharesRepository.updateConnectedShareOnError(accountId, shareContext.externalShareContext, true)
            }
                .subscribeOn(Schedulers.io())
                .subscribe({ Timber.v("Share hasPin set to true!") })
                {
                    Timber.e(it, "Couldn't set hasPin value")
                }
        }
    }

    /**
     * Runs entirely on the io scheduler, so every state change uses postValue. If the repository
     * lookup fails, the screen falls back to NOT_FOUND.
     */
    @SuppressLint("CheckResult")
    private fun handleNotFoundShare() {
        // We need to check if the connected share is actually connected or not
        // to decide if we show the NOT_FOUND_CONNECTED or simply NOT_FOUND
        Completable.fromCallable {
            if (connectedSharesRepository.isShareConnected(shareContext.externalShareContext)) {
                // A connected share that no longer exists gets its own state. It is then removed
                // locally, and CONNECTED_SHARE_MODIFIED is posted so other observers of the bus
                // can update.
                shareContentState.postValue(NOT_FOUND_CONNECTED)
                connectedSharesRepository.deleteShare(shareContext.externalShareContext.shareHash)
                externalShareAlteredEventBus.post(ExternalShareAlteredEventBus.Event(CONNECTED_SHARE_MODIFIED))
            } else {
                shareContentState.postValue(NOT_FOUND)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ }, {
                shareContentState.postValue(NOT_FOUND)
                Timber.w(it, "Error while trying to figure out if share is connected")
            })
    }

    /**
     * Called from the io thread inside the details map, so it is attempted on root loads. The
     * guard limits it to one attempt per instance. Errors are always published; only UNKNOWN and
     * LIMIT_REACHED are also reported as handled crashes.
     */
    private fun connectExternalShareToAccountIfNeeded(shareResponse: ResponseInfo) {
        if (connectShareToAccountDisposable == null) {
            connectShareToAccountDisposable = Single.fromCallable {
                connectedSharesRepository.createOrUpdateConnectedShare(accountId,
                        shareContext.externalShareContext,
                        shareResponse)
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(mainThread())
                    .subscribe({ Timber.v("Share connected to the account!") }) {
                        val errorType = ConnectingShareErrorType.fromThrowable(it)
                        connectShareError.value = errorType
                        if (errorType == ConnectingShareErrorType.UNKNOWN) {
                            CrashInfo.submitHandledCrash(it, "Share couldn't connect to the account")
                        } else if (errorType == ConnectingShareErrorType.LIMIT_REACHED) {
                            CrashInfo.submitHandledCrash(it, "Share couldn't connect to the account. Limit reached")
                        }
                    }
        }
    }

    /**
     * Changes visibility only on root loads that include a share entry; subfolder loads keep the
     * previous value. postValue is used because this runs on the io thread.
     */
    private fun decideWritableActionsVisibility(shareResponse: ResponseInfo) {
        val share = shareResponse.share
        if (isRoot && share != null && !share.share.isEmpty()) {
            val resourcePermission = share.share[0].resourcePermission

            writableActionsVisibility.postValue(resourcePermission?.writable!!)
        }
    }

    /**
     * Sets UNKNOWN, publishes the exception and reports it as a handled crash.
     */
    private fun handleGetDetailsUnknownException(exception: Throwable) {
        shareContentState.value = UNKNOWN
        error.value = exception
        CrashInfo.submitHandledCrash(exception, "Unknown exception when getSharedDetails")
    }

    /**
     * Creates a fresh navigation manager with a single segment for the requested resource, named
     * from the response. It then posts that name as the title.
     */
    private fun initializeNavigationManagerIfNeeded(resourceId: String, shareResponse: ResponseInfo) {
        if (!::navigationManager.isInitialized) {
            navigationManager = NavigationManagerFactory.restoreOrCreate(null,
                    NavigationManagerFactory.createSegment(resourceId, shareResponse.info.name!!, null))
            title.postValue(navigationManager.currentNavigationSegment.resource.name)
        }
    }

    /**
     * A container yields its children, converted and sorted by the current sort order. A single
     * file yields a one-element list built from the whole response.
     */
    private fun mapResponseToResources(shareResponse: ResponseInfo): List<Resource> {
        return if (shareResponse.info.isContainer) {
            val resources = ToResourceConverter.convert(shareResponse.info.children, true)
            listSorter.getSortedList(resources, sortOrder)
        } else {
            listOf(ToResourceConverter.convert(shareResponse))
        }
    }

    /**
     * Reloads only when the order actually changes, so selecting the current order costs no
     * request.
     */
    fun changeSortOrder(sortOrder: SortOrder) {
        if (this.sortOrder !== sortOrder) {
            this.sortOrder = sortOrder
            requestFolderContent()
        }
    }

    /**
     * Creates the folder inside the current segment. Every failure is published. Duplicate names,
     * invalid names and network errors skip the crash report, while anything else is also
     * reported.
     */
    @SuppressLint("CheckResult")
    private fun createFolder(folderName: String) {
        Completable.fromCallable {
            externalShareNetworkRequest.createContainerResource(shareContext.externalShareContext.ownerId,
                    shareContext.externalShareContext.shareHash,
                    navigationManager.currentNavigationSegment.resource.resourceId,
                    folderName,
                    shareContext.pin)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe({ refresh() }) {
                    if (it is SmartDriveException) {
                        val type = it.type
                        if (type === ErrorType.GENERAL_DUPLICATE_FOLDER || type === ErrorType.GENERAL_NAME_NOT_VALID || type.isNetworkException) {
                            error.value = it
                        } else {
                            error.value = it
                            CrashInfo.submitHandledCrash(it, "Unknown exception when creating a folder in external share")
                        }
                    } else {
                        error.value = it
                        CrashInfo.submitHandledCrash(it, "Unknown exception when creating a folder in external share")
                    }
                }
    }

    /**
     * Network errors are only published. A partial multipart error is published and still triggers
     * a reload, because some items were trashed. Every other failure is also reported as a handled
     * crash.
     */
    @SuppressLint("CheckResult")
    fun moveResourcesToTrash(resourceIds: List<String>) {
        Completable.fromCallable {
            externalShareNetworkRequest.moveResourcesToTrash(shareContext.externalShareContext.ownerId,
                    shareContext.externalShareContext.shareHash,
                    resourceIds,
                    shareContext.pin)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe({ refresh() }) {
                when {
                    it is SmartDriveException && it.type.isNetworkException -> // in case of network issue stay on this screen
                        error.value = it
                    it is SmartDriveException && it.type === ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR -> {
                        // Partial success: post the exception without reporting it as a crash
                        error.value = it
                        // Need to refresh as partially the files are trashed.
                        refresh()
                    }
                    else -> {
                        error.value = it
                        CrashInfo.submitHandledCrash(it, "Unknown exception when trashing resources in external share")
                    }
                }
            }
    }

    /**
     * Downloads use the share context, pin included, so protected shares can be fetched.
     */
    @SuppressLint("CheckResult")
    fun downloadResources(resources: Set<Resource>) {
        transferHelper.startDownloadOfExternalResource(resources, shareContext)
    }

    /**
     * Uploads go into the currently displayed folder, so this is ignored and logged until the
     * first load has created the navigation manager.
     */
    fun uploadResources(uris: List<Uri>) {
        if (::navigationManager.isInitialized) {
            val sources = Source.fromUris(uris)
            transferHelper.startManualUploadIntoSharedFolder(sources, navigationManager.currentNavigationSegment.resource.resourceId, shareContext)
        } else {
            Timber.e("Trying to uploadResources() before initializing navigationManager")
        }
    }

    /**
     * Returns true when navigation moved up a level and a reload started. Otherwise it returns
     * false, leaving the back press to the caller.
     */
    fun backPressed(): Boolean {
        if (::navigationManager.isInitialized && navigationManager.goUp()) {
            requestFolderContent()
            return true
        }
        return false
    }

    /**
     * Counts as root before the navigation manager exists, so the first response is treated as a
     * root load.
     */
    val isRoot: Boolean
        get() = if (::navigationManager.isInitialized) {
            navigationManager.isRoot
        } else true

    /**
     * With navigation in place, this sets the title and loads the current segment. Otherwise it
     * loads the root with the stored pin.
     */
    private fun requestFolderContent() {
        if (::navigationManager.isInitialized) {
            title.value = navigationManager.currentNavigationSegment.resource.name
            getShareDetails(navigationManager.currentNavigationSegment.resource.resourceId)
        } else {
            getShareDetails()
        }
    }

    fun refresh() {
        requestFolderContent()
    }

    /**
     * Folders are opened in place. Files go to the opener decider with the loaded list as context,
     * which requires the LOADED state.
     */
    fun onResourceClick(resource: Resource,
                        scrollPosition: ScrollPosition?,
                        bypassMalwareDialog: Boolean = true) {
        if (resource.isContainer) {
            openFolder(resource, scrollPosition)
        } else {
            val contentState = shareContentState.value
            if (contentState is LOADED) {
                resourceOpenerDecider.handleResource(resource,
                    contentState.resources, accountId, resource.parentResourceId,
                    bypassMalwareDialog = bypassMalwareDialog, fileOpenScreen = FileOpenScreen.EXTERNAL_SHARES)
            } else {
                Timber.wtf("how do you click when its not loaded?")
            }
        }
    }

    /**
     * Saves the scroll position on the current segment before descending, so it is still there
     * after going back up. Ignored before the first load.
     */
    private fun openFolder(resource: Resource, scrollPosition: ScrollPosition?) {
        if (::navigationManager.isInitialized) {
            storeCurrentScrollPosition(scrollPosition)
            navigationManager.goDown(NavigationSegment(resource))
            requestFolderContent()
        }
    }

    fun storeCurrentScrollPosition(scrollPosition: ScrollPosition?) {
        if (::navigationManager.isInitialized) {
            navigationManager.currentNavigationSegment.scrollPosition = scrollPosition
        }
    }

    /**
     * Example: expanding sets the shown flag, and a later collapse keeps the flag true while
     * isExpanded becomes false, so parseShareInfo keeps the header collapsed on reload. With no
     * share info yet, the info stays null.
     */
    fun onShareHeaderStateChanged(expanded: Boolean) {
        shareHeaderHasBeenShown = shareHeaderHasBeenShown || expanded
        shareInfo.value = shareInfo.value?.copy(isExpanded = expanded)
    }

    /**
     * Writes exactly the keys initialize reads. The navigation manager is stored only if it
     * exists, matching the containsKey check on restore. A null title is saved as an empty string.
     */
    fun onSaveInstanceState(outState: Bundle) {
        if (::navigationManager.isInitialized) {
            NavigationManagerFactory.store(outState, navigationManager)
        }

        outState.putParcelable(STATE_SHARE_CONTEXT, shareContext)
        outState.putString(STATE_SORT_ORDER, sortOrder.value)
        outState.putBoolean(STATE_WRITABLE_ACTIONS_VISIBILITY, writableActionsVisibility.value ?: false)
        outState.putString(STATE_TITLE, title.value ?: "")
        outState.putBoolean(STATE_SHARE_HEADER_SHOWN, shareHeaderHasBeenShown)
    }

    /**
     * Disposes only what was added to the composite; the other subscriptions in this class are not
     * held there.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Bundle keys shared by onSaveInstanceState and initialize; changing one breaks restoring
     * previously saved state.
     */
    companion object {

        private const val STATE_SHARE_CONTEXT = "state_share_context"
        private const val STATE_SORT_ORDER = "state_sort_order"
        private const val STATE_WRITABLE_ACTIONS_VISIBILITY = "state_writable_actions_visibility"
        private const val STATE_TITLE = "state_title"
        private const val STATE_SHARE_HEADER_SHOWN = "STATE_SHARE_HEADER_SHOWN"
    }
}
