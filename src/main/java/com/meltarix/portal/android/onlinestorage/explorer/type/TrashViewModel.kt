/*
 * Drives the trash screen on top of ExplorerViewModel. It builds navigation rooted at a trash
 * segment. When observation starts, it subscribes to confirmation dialog events carrying the
 * empty-trash tag and empties the trash after a positive answer. Deleting selected items removes
 * them from the trash and then queues a worker that restarts pending uploads. Failures in either
 * path are logged and published through error.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class TrashViewModel(
    explorerRepository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    override val devicePerformanceIndicator: DevicePerformanceIndicator,
    private val containerEvents: ContainerEvents,
    folderContentStateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    transferHelper: TransferHelper,
    androidPermissions: AndroidPermissions,
    analytics: Analytics,
    private val appContext: Context,
    resourceOpenerDecider: ResourceOpenerDecider,
    ioDispatcher: CoroutineContext
) : ExplorerViewModel(explorerRepository, onlineStorageAccountManager, devicePerformanceIndicator, containerEvents, folderContentStateMachine, resourceRepository, transferHelper, androidPermissions, analytics, appContext, resourceOpenerDecider, ioDispatcher) {

    /**
     * Restores a saved navigation stack from the arguments, or else starts a new one whose root
     * segment is titled with the trash string.
     */
    override fun getNavigationManager(arguments: Bundle?) =
        NavigationManagerFactory.restoreOrCreate(
            arguments,
            NavigationManagerFactory.createTrashSegment(appContext.getString(R.string.cloud_drawer_menu_trash))
        )

    override fun startObservation() {
        super.startObservation()
        // Collects in viewModelScope, so the subscription ends when the view model is cleared.
        viewModelScope.launch {
            observeEmptyTrashConfirmationDialog()
        }
    }

    /**
     * Turns the Rx event stream into a Flow. LATEST keeps only the newest event while the
     * collector is busy. If the stream fails, catch logs the error and the flow completes, and
     * later dialog results are not handled.
     */
    private suspend fun observeEmptyTrashConfirmationDialog() =
        containerEvents.emptyTrashObservable(EXPLORER_EMPTY_TRASH_CONFIRMATION_EVENT_TAG)
            .toFlowable(BackpressureStrategy.LATEST)
            .asFlow()
            .catch { e ->
                Timber.w(e, "An error occurred observing container events (empty trash alert dialog)")
            }
            .collect { event ->
                if (event is ConfirmationDialogFragment.ConfirmationDialogEvent.Result) {
                    // Only the positive button empties the trash. Cancel, or any event that is not
                    // a Result, does nothing.
                    if (event.buttonId == ConfirmationDialogFragment.POSITIVE_BUTTON) {
                        analytics.logEvent(TrackerSection.TRASH_EMPTY)

                        // The repository call runs inside launchProgress. Any exception is logged
                        // and exposed through error instead of escaping.
                        launchProgress {
                            try {
                                resourceRepository.emptyTrash()
                            } catch (e: Exception) {
                                Timber.w(e, "Error in emptying trash")
                                error.value = e
                            }
                        }
                    }
                }
            }

    fun onActionDeleteFromTrash(selectedResources: Set<Resource>) {
        // The delete is logged to analytics before the repository call, so it is counted even if
        // deleting fails.
        analytics.logEvent(TrackerSection.ITEM_DELETE)

        viewModelScope.launch {
            try {
                resourceRepository.deleteFromTrash(selectedResources)

                // The upload restarter is queued only after deleteFromTrash succeeds. When
                // deleting throws, the catch below skips it.
                PendingUploadRestarterWorker.Enqueuer(appContext).enqueue()
            } catch (e: Exception) {
                Timber.w(e, "Error in deleting resource from trash")
                // Publishes the failure through the shared error value for the screen to show.
                error.value = e
            }
        }
    }

    companion object {
        /**
         * Must match the tag the fragment gives the confirmation dialog. Otherwise its results are
         * never received here.
         */
        const val EXPLORER_EMPTY_TRASH_CONFIRMATION_EVENT_TAG = "EXPLORER_EMPTY_TRASH_CONFIRMATION_TAG"
    }
}
