package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.TargetOperationConflictResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractChildrenOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CopyResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.IntentResolver
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.apps.android.core.analytics.Analytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * The target picker: the user walks to a folder and copies or moves resources into it, uploads
 * files shared from another app into it, or picks a file for another app.
 */
class TargetOperationViewModel(
    explorerRepository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    devicePerformanceIndicator: DevicePerformanceIndicator,
    containerEvents: ContainerEvents,
    folderContentStateMachine: FolderContentStateMachine,
    resourceRepository: ResourceRepository,
    transferHelper: TransferHelper,
    androidPermissions: AndroidPermissions,
    analytics: Analytics,
    private val appContext: Context,
    resourceOpenerDecider: ResourceOpenerDecider,
    private val sendTextIntentHelper: SendTextIntentHelper,
    private val ioDispatcher: CoroutineContext
) : ExplorerViewModel(
    explorerRepository,
    onlineStorageAccountManager,
    devicePerformanceIndicator,
    containerEvents,
    folderContentStateMachine,
    resourceRepository,
    transferHelper,
    androidPermissions,
    analytics,
    appContext,
    resourceOpenerDecider,
    ioDispatcher
) {

    private val resourcePath: LiveData<String> = titleLiveData.map {
        "/" + navigationManager.segments.drop(1).joinToString("/") { segment -> segment.resource.name }
    }
    private val showProgressDialog = SingleLiveData<ProgressDetail>()
    private val hideProgressDialog = SingleLiveData<Unit>()
    private val conflictResolutionDialog = SingleLiveData<ConflictDetail>()
    private val opSuccessfulCallback = SingleLiveData<AbstractChildrenOperation<*>>()

    /** The copy or move this picker has sent and waits for. */
    private var pendingOperation: AbstractChildrenOperation<*>? = null

    /** The path of the folder shown, from the root of the account. */
    fun getResourcePathLiveData(): LiveData<String> = resourcePath

    fun getShowProgressDialogLiveData(): LiveData<ProgressDetail> = showProgressDialog

    fun getHideProgressDialogLiveData(): LiveData<Unit> = hideProgressDialog

    fun getConflictResolutionDialogLiveData(): LiveData<ConflictDetail> = conflictResolutionDialog

    fun getOpSuccessfulCallbackLiveData(): LiveData<AbstractChildrenOperation<*>> = opSuccessfulCallback

    /**
     * Runs what the picker was opened for, into the folder shown: a copy or move of [intentSources]
     * (asking first when names are taken there), or the upload of the files (or text) shared with
     * the app. Picking a file happens on click instead.
     */
    fun triggerOperation(
        operation: String?,
        sourceContainer: String?,
        intentSources: List<Resource>,
        isSystemSharing: Boolean,
        intent: Intent
    ) {
        when (operation) {
            TargetOperationActivity.OPERATION_COPY,
            TargetOperationActivity.OPERATION_COPY_AUTO_RENAME -> startTargetOperation(false, sourceContainer, intentSources)
            TargetOperationActivity.OPERATION_MOVE -> startTargetOperation(true, sourceContainer, intentSources)
            TargetOperationActivity.OPERATION_ADD -> addSharedItems(intent, isSystemSharing)
            else -> Timber.w("No operation to trigger for %s", operation)
        }
    }

    private fun startTargetOperation(isMove: Boolean, sourceContainer: String?, sources: List<Resource>) {
        val accountId = onlineStorageAccountManager.selectedAccountId ?: return
        val targetId = currentResourceId
        if (sources.isEmpty()) {
            return
        }
        if (targetId == sourceContainer) {
            snackbar.value = R.string.cloud_target_operation_same_folder
            return
        }
        val targetContent = folderContentStateMachine.getCurrentFolderContent().orEmpty().filterIsInstance<Resource>()
        val conflictingSources = sources.filter { source ->
            targetContent.any { it.name.equals(source.name, ignoreCase = true) }
        }
        val conflictingTargets = targetContent.filter { item ->
            conflictingSources.any { it.name.equals(item.name, ignoreCase = true) }
        }
        val performer = GenericTargetOperationPerformer(
            isMove,
            accountId,
            targetId,
            sources.map { it.resourceId },
            conflictingSources.map { it.resourceId },
            conflictingTargets.map { it.resourceId }
        )
        val progressDetail = ProgressDetail(
            performer,
            appContext.getString(if (isMove) R.string.cloud_title_dialog_move else R.string.cloud_title_dialog_copy),
            appContext.getString(if (isMove) R.string.cloud_progress_moving else R.string.cloud_progress_copying)
        )
        if (conflictingSources.isNotEmpty()) {
            conflictResolutionDialog.value = ConflictDetail(progressDetail, conflictingSources.size)
        } else {
            performTargetOperation(progressDetail, TargetOperationConflictResolution.OVERWRITE)
        }
    }

    /**
     * Sends the copy or move. With [TargetOperationConflictResolution.OVERWRITE] the items in the
     * way go to the trash first; with [TargetOperationConflictResolution.SKIP] the sources in
     * conflict stay where they are.
     */
    fun performTargetOperation(progressDetail: ProgressDetail, resolution: TargetOperationConflictResolution) {
        val performer = progressDetail.operationPerformer
        val operation = performer.buildOperation(resolution)
        if (operation == null) {
            snackbar.value = R.string.cloud_target_operation_nothing_left
            return
        }
        showProgressDialog.value = progressDetail
        pendingOperation = operation
        viewModelScope.launch {
            try {
                withContext(ioDispatcher) {
                    val account = checkNotNull(onlineStorageAccountManager.getAccount(performer.accountId)) {
                        "The account of the operation is gone"
                    }
                    val itemsToReplace = performer.itemsToReplace(resolution)
                    if (itemsToReplace.isNotEmpty()) {
                        account.restFsClient.performMoveToTrash(performer.targetResourceId, itemsToReplace.toTypedArray())
                    }
                    account.smartDriveCommunicator.performOperation(operation)
                }
                EventBus.getDefault().post(OperationFinishedEvent(operation))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "The copy or move into %s failed", performer.targetResourceId)
                pendingOperation = null
                error.value = e
            } finally {
                hideProgressDialog.value = Unit
            }
        }
    }

    fun onCopyFinished(operation: CopyResourcesOperation) {
        onOperationFinished(operation)
    }

    fun onMoveFinished(operation: MoveResourcesOperation) {
        onOperationFinished(operation)
    }

    private fun onOperationFinished(operation: AbstractChildrenOperation<*>) {
        // Other operations (the replaced items moved to the trash, too) are not this picker's.
        if (operation === pendingOperation) {
            pendingOperation = null
            opSuccessfulCallback.value = operation
        }
    }

    /** Files shared with the app, or a text turned into a file, go into the folder shown. */
    private fun addSharedItems(intent: Intent, isSystemSharing: Boolean) {
        viewModelScope.launch {
            var uris: List<Uri> = IntentResolver.getUris(intent)
            if (uris.isEmpty() && intent.hasExtra(Intent.EXTRA_TEXT)) {
                val accountId = onlineStorageAccountManager.selectedAccountId ?: return@launch
                uris = IntentResolver.getUris(
                    sendTextIntentHelper.createFileOutOfTextIntentAndReturnFileIntent(intent, accountId)
                )
            }
            uploadSelectedFiles(uris, true, isSystemSharing)
        }
    }

    /** This screen asks for the read permission itself; the activity triggers again once granted. */
    override fun onReadPermissionMissing(uris: List<Uri>) {
        requestReadPermission()
    }
}
