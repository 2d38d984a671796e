package com.meltarix.portal.android.onlinestorage.explorer

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.explorer.clickOnResource as openResource
import com.meltarix.portal.android.onlinestorage.explorer.type.ActivityLaunchRequest
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * State and actions shared by every explorer screen (all files, trash, folder browser, target
 * picker): the folder stack, loading and showing a folder's content, opening a resource, and the
 * file actions (copy, move, move to trash, rename, download, upload, new folder).
 */
abstract class ExplorerViewModel(
    private val explorerRepository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    open val devicePerformanceIndicator: DevicePerformanceIndicator,
    private val containerEvents: ContainerEvents,
    stateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val androidPermissions: AndroidPermissions,
    analytics: Analytics,
    private val applicationContext: Context,
    resourceOpenerDecider: ResourceOpenerDecider,
    private val ioDispatcher: CoroutineContext
) : ViewModel() {

    internal val analytics: Analytics = analytics
    internal val onlineStorageAccountManager: OnlineStorageAccountManager = onlineStorageAccountManager
    internal val folderContentStateMachine: FolderContentStateMachine = stateMachine
    internal val resourceOpenerDecider: ResourceOpenerDecider = resourceOpenerDecider

    lateinit var navigationManager: NavigationManager
        protected set

    private val folderContent = MutableLiveData<FolderContentState>()
    val folderContentLiveData: LiveData<FolderContentState> = folderContent

    internal val activityLaunchRequest = SingleLiveData<ActivityLaunchRequest>()
    val activityLaunchRequestLiveData: LiveData<ActivityLaunchRequest> = activityLaunchRequest

    internal val error = SingleLiveData<Exception>()
    val errorLiveData: LiveData<Exception> = error

    internal val renameError = SingleLiveData<ResourceNameError?>()
    val renameErrorLiveData: LiveData<ResourceNameError?> = renameError

    protected val snackbar = SingleLiveData<Int>()
    val snackbarLiveData: LiveData<Int> = snackbar

    private val snackbarWithAction = SingleLiveData<SnackbarModel.Builder>()
    val snackbarWithActionLiveData: LiveData<SnackbarModel.Builder> = snackbarWithAction

    private val title = MutableLiveData<String>()
    val titleLiveData: LiveData<String> = title

    private val showLoading = MutableLiveData<Boolean>()
    val showLoadingLiveData: LiveData<Boolean> = showLoading

    private val requestWritePermission = SingleLiveData<Boolean>()
    val requestWritePermissionLiveData: LiveData<Boolean> = requestWritePermission

    private val requestReadPermission = SingleLiveData<Boolean>()
    val requestReadPermissionLiveData: LiveData<Boolean> = requestReadPermission

    private val addItemsRequest = MutableLiveData<List<Uri>>()
    val addItemsRequestLiveData: LiveData<List<Uri>> = addItemsRequest

    private val renameDialog = SingleLiveData<Resource>()
    val renameDialogLiveData: LiveData<Resource> = renameDialog

    private val createDialog = SingleLiveData<Unit>()
    val createDialogLiveData: LiveData<Unit> = createDialog

    private val uploadDialog = SingleLiveData<UploadRequest>()
    val uploadDialogLiveData: LiveData<UploadRequest> = uploadDialog

    val openResourceLiveData: LiveData<Event<OpenResourceState>>
        get() = resourceOpenerDecider.openState

    /** The view mode the screen shows; the fragment writes it when it applies a new one. */
    var fileViewMode: FileViewMode = FileViewMode.DEFAULT_VIEW_MODE

    private var loadJob: Job? = null
    private val nameDialogOwner = Any()
    private var runningProgresses = 0

    val isRoot: Boolean
        get() = navigationManager.isRoot

    val currentResourceId: String
        get() = navigationManager.currentNavigationSegment.resource.resourceId

    /** Where the list of the current folder was scrolled to; kept per folder. */
    var currentScrollPosition: ScrollPosition?
        get() = navigationManager.currentNavigationSegment.scrollPosition
        set(value) {
            navigationManager.currentNavigationSegment.scrollPosition = value
        }

    /**
     * Builds the folder stack (restored from the bundle when it holds one) and starts observing
     * the events of the screen. A view model that outlives its fragment keeps its stack.
     */
    fun initialize(savedInstanceState: Bundle?) {
        if (!::navigationManager.isInitialized) {
            navigationManager = getNavigationManager(savedInstanceState)
            startObservation()
        }
    }

    fun storeNavigation(outState: Bundle) {
        NavigationManagerFactory.store(outState, navigationManager)
    }

    /** The folder stack of a new screen; the root of the selected account unless overridden. */
    open fun getNavigationManager(arguments: Bundle?): NavigationManager =
        NavigationManagerFactory.restoreOrCreate(arguments, NavigationManagerFactory.createRootSegment())

    open fun getTitle(): String = navigationManager.currentNavigationSegment.resource.name

    /**
     * Observes the name dialogs opened by this screen (every explorer screen's dialog posts under
     * one tag, so only the screen that opened the last one handles it), finished copy and move
     * operations (which change folders) and account switches (which reset the screen to the new
     * account's root).
     */
    open fun startObservation() {
        viewModelScope.launch {
            containerEvents.resourceRenameObservable(EXPLORER_NAME_DIALOG_EVENT_BUS_TAG)
                .toFlowable(BackpressureStrategy.BUFFER)
                .asFlow()
                .catch { e -> Timber.w(e, "An error occurred observing the name dialog") }
                .collect { if (nameDialogOpener === nameDialogOwner) resourceNameDialogResult(it) }
        }
        viewModelScope.launch {
            containerEvents.folderChangesObservable()
                .asFlow()
                .catch { e -> Timber.w(e, "An error occurred observing folder changes") }
                .collect { requestFolderContent() }
        }
        viewModelScope.launch {
            containerEvents.accountSelectedObservable()
                .asFlow()
                .catch { e -> Timber.w(e, "An error occurred observing account changes") }
                .collect {
                    navigationManager = getNavigationManager(null)
                    requestFolderContent()
                }
        }
    }

    /**
     * Shows the current folder: its local content at once, then again after the server answered.
     * A load still running for another folder is dropped.
     */
    fun requestFolderContent() {
        val folderId = currentResourceId
        title.value = getTitle()
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val sortOrder = explorerRepository.getSortOrder(folderId)
            folderContent.value = folderContentStateMachine.onLoadStarted(folderId, fileViewMode, sortOrder)
            val localContent = launch {
                explorerRepository.observeFolderContent(folderId, sortOrder)
                    .catch { e -> Timber.w(e, "Could not read the content of %s", folderId) }
                    .collect { resources ->
                        folderContentStateMachine.onContentLoaded(folderId, resources)?.let { folderContent.value = it }
                    }
            }
            showLoading.value = true
            try {
                explorerRepository.syncFolder(folderId)
                folderContentStateMachine.onSyncFinished(folderId)?.let { folderContent.value = it }
            } catch (e: CancellationException) {
                localContent.cancel()
                throw e
            } catch (e: Exception) {
                Timber.w(e, "Could not sync the folder %s", folderId)
                val state = folderContentStateMachine.onSyncFailed(folderId, e)
                state?.let { folderContent.value = it }
                if (state is FolderContentState.FAILURE) {
                    error.value = e
                } else {
                    snackbarWithAction.value = SnackbarModel.Builder()
                        .text(R.string.cloud_content_refresh_failure)
                        .actionLabel(R.string.cloud_retry)
                        .onClickListener { requestFolderContent() }
                }
            } finally {
                showLoading.value = false
            }
        }
    }

    /** The same content in the other view mode. */
    fun toggleViewMode() {
        val newViewMode = if (fileViewMode == FileViewMode.LIST) FileViewMode.GRID else FileViewMode.LIST
        viewModelScope.launch {
            folderContent.value = folderContentStateMachine.onViewModeChanged(newViewMode)
        }
    }

    /** Up to the parent folder; false at the root, where back leaves the screen. */
    open fun backPressed(): Boolean {
        if (navigationManager.goUp()) {
            requestFolderContent()
            return true
        }
        return false
    }

    fun resetNavigationState() {
        if (!isRoot) {
            navigationManager.goToRoot()
            requestFolderContent()
        }
    }

    /**
     * Opens a folder, or a file in the given mode. An infected file shows the malware warning
     * first, unless the user already chose to open it anyway.
     */
    fun clickOnResource(resource: Resource, fileMode: FileMode = FileMode.MODE_VIEW, bypassMalwareDialog: Boolean = false) {
        openResource(resource, fileMode, bypassMalwareDialog)
    }

    fun onActionMoveToTrash(resources: Set<Resource>) {
        if (resources.isEmpty()) {
            return
        }
        analytics.logEvent(TrackerSection.ITEM_DELETE)
        launchProgress {
            try {
                withContext(ioDispatcher) { resourceRepository.moveToTrash(resources) }
            } catch (e: Exception) {
                Timber.w(e, "Could not move %d resources to the trash", resources.size)
                error.value = e
            }
        }
    }

    fun onActionCopy(resources: Set<Resource>) {
        activityLaunchRequest.value = ActivityLaunchRequest(
            TargetOperationActivity.getCopyIntent(applicationContext, resources, currentResourceId, false),
            TargetOperationActivity.CODE_SELECT_COPY_TARGET
        )
    }

    fun onActionMove(resources: Set<Resource>) {
        activityLaunchRequest.value = ActivityLaunchRequest(
            TargetOperationActivity.getMoveIntent(applicationContext, resources, currentResourceId),
            TargetOperationActivity.CODE_SELECT_MOVE_TARGET
        )
    }

    fun onActionRename(resource: Resource) {
        nameDialogOpener = nameDialogOwner
        renameDialog.value = resource
    }

    /**
     * Downloads the resources to the device's download folder. Without the write permission it is
     * asked for and false is returned; the fragment calls again once it is granted.
     */
    fun onActionDownload(resources: Set<Resource>): Boolean {
        if (!androidPermissions.isWritePermissionGranted()) {
            requestWritePermission.value = true
            return false
        }
        transferHelper.startDownload(resources)
        return true
    }

    fun startCreateFolder() {
        nameDialogOpener = nameDialogOwner
        createDialog.value = Unit
    }

    /**
     * Uploads the files into the current folder through the upload dialog. Files given by path
     * need the read permission; a screen that cannot ask for it hands them to the target picker,
     * which can.
     */
    @JvmOverloads
    fun uploadSelectedFiles(
        uris: List<Uri>,
        dialogShouldCloseActivity: Boolean = false,
        sharedFromAnotherApp: Boolean = false
    ) {
        if (uris.isEmpty()) {
            return
        }
        val needsReadPermission = uris.any { it.scheme == ContentResolver.SCHEME_FILE }
        if (needsReadPermission && !androidPermissions.isReadPermissionGranted()) {
            onReadPermissionMissing(uris)
            return
        }
        val accountId = onlineStorageAccountManager.selectedAccountId ?: return
        uploadDialog.value = UploadRequest(accountId, currentResourceId, uris, dialogShouldCloseActivity, sharedFromAnotherApp)
    }

    protected open fun onReadPermissionMissing(uris: List<Uri>) {
        addItemsRequest.value = uris
    }

    protected fun requestReadPermission() {
        requestReadPermission.value = true
    }

    /** True with a network; otherwise a snackbar tells the user and false is returned. */
    fun performConnectionStateCheckAndShowSnackbar(): Boolean {
        if (resourceOpenerDecider.networkUtils.hasActiveNetworkConnection()) {
            return true
        }
        snackbar.value = R.string.cloud_error_no_connection
        return false
    }

    suspend fun rename(resourceToRename: Resource, newName: String) {
        try {
            withContext(ioDispatcher) { resourceRepository.rename(resourceToRename, newName) }
        } catch (e: Exception) {
            Timber.w(e, "Could not rename %s", resourceToRename.resourceId)
            error.value = e
        }
    }

    suspend fun createFolder(name: String) {
        try {
            explorerRepository.createFolder(currentResourceId, name)
        } catch (e: Exception) {
            Timber.w(e, "Could not create the folder")
            error.value = e
        }
    }

    /** Runs the block with the loading indicator shown. */
    fun launchProgress(block: suspend () -> Unit): Job = viewModelScope.launch {
        runningProgresses++
        showLoading.value = true
        try {
            block()
        } finally {
            runningProgresses--
            if (runningProgresses == 0) {
                showLoading.value = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
    }

    /** What the upload dialog needs to upload files into a folder. */
    data class UploadRequest(
        val accountId: AccountId,
        val targetFolderResourceId: String,
        val uris: List<Uri>,
        val dialogShouldCloseActivity: Boolean,
        val sharedFromAnotherApp: Boolean
    )

    /** A copy or move in the target picker with the texts of its progress dialog. */
    data class ProgressDetail(
        val operationPerformer: GenericTargetOperationPerformer,
        val progressTitle: String,
        val progressText: String
    )

    /** A copy or move that meets items of the same name in the target. */
    data class ConflictDetail(
        val progressDetail: ProgressDetail,
        val numberOfConflictingItems: Int
    )

    companion object {
        const val EXPLORER_NAME_DIALOG_EVENT_BUS_TAG = "EXPLORER_NAME_DIALOG_EVENT_BUS_TAG"

        /** The screen that opened the last name dialog. */
        private var nameDialogOpener: Any? = null
    }
}
