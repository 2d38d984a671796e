/*
 * Backs the all-files explorer screen on top of ExplorerViewModel, adding storage quota loading,
 * PCL message fetching and tracking, spotlight selection, search and upload launches, and screen
 * analytics. Each loader launches in viewModelScope, moves blocking work to ioDispatcher and then
 * publishes the result through a LiveData field. quotaPercentage is shared state: it stays null
 * until loadQuotaForSelectedAccount succeeds, and the PCL tracking callbacks pass whatever it
 * holds at that moment. Activity launches are not started here; they are posted to the inherited
 * activityLaunchRequest for the screen to act on.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.explorer.tracker.AllFilesAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Most dependencies are only forwarded to ExplorerViewModel; the ones kept as private fields drive
 * the PCL, spotlight, backup and tracking features added here.
 */
internal class AllFilesViewModel(
    explorerRepository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    override val devicePerformanceIndicator: DevicePerformanceIndicator,
    containerEvents: ContainerEvents,
    folderContentStateMachine: FolderContentStateMachine,
    resourceRepository: ResourceRepository,
    transferHelper: TransferHelper,
    androidPermissions: AndroidPermissions,
    analytics: Analytics,
    private val trackerHelper: AllFilesAnalyticsHelper,
    private val applicationContext: Context,
    resourceOpenerDecider: ResourceOpenerDecider,
    private val pclProviderHelper: ResourceListPclHelper,
    private val spotlightManager: SpotlightManager,
    private val autoUploadManager: AutoUploadManager,
    private val ioDispatcher: CoroutineContext
) : ExplorerViewModel(
    explorerRepository = explorerRepository,
    onlineStorageAccountManager = onlineStorageAccountManager,
    devicePerformanceIndicator = devicePerformanceIndicator,
    containerEvents = containerEvents,
    stateMachine = folderContentStateMachine,
    resourceRepository = resourceRepository,
    transferHelper = transferHelper,
    androidPermissions = androidPermissions,
    analytics = analytics,
    applicationContext = applicationContext,
    resourceOpenerDecider = resourceOpenerDecider,
    ioDispatcher = ioDispatcher
) {

    /**
     * Kept private and mutable so only requestPcl writes it; it receives null when no message is
     * available or the fetch fails.
     */
    private val pclMessage = MutableLiveData<PCLMessage>()
    val pclMessageLiveData: LiveData<PCLMessage> = pclMessage
    /**
     * Holds the rounded content-size quota percentage, or null before loading, after a failed
     * load, or when no quota definition exists.
     */
    internal val quotaPercentage = MutableLiveData<Int>()
    /**
     * Set only when the spotlight manager returns a spotlight; null results post nothing.
     */
    val spotlightShow = SingleLiveData<SpotlightManager.Spotlight>()

    val isAutoBackupEnabled: Boolean
        get() = autoUploadManager.isAutoUploadEnabled

    val currentResource: Resource
        get() = navigationManager.currentNavigationSegment.resource

    /**
     * At the root a fixed resource string is shown; in any subfolder the name of the current
     * navigation segment's resource is used.
     */
    override fun getTitle(): String {
        return if (isRoot) {
            applicationContext.getString(R.string.cloud_drawer_all_data)
        } else {
            navigationManager.currentNavigationSegment.resource.name
        }
    }

    /**
     * Does nothing when no account is selected, so quotaPercentage keeps its previous value.
     */
    fun loadQuotaForSelectedAccount() {
        onlineStorageAccountManager.selectedAccount?.let { onlineStorageAccount ->
            viewModelScope.launch {
                try {
                    // The quota lookup runs on ioDispatcher, and the assignment below runs back on
                    // the scope's dispatcher.
                    val quotaDefinition: QuotaDefinition? = withContext(ioDispatcher) {
                        onlineStorageAccount.userAccountInfoManager
                            .getQuotaDefinition(Contract.QUOTA_TYPES.CONTENT_SIZE, false)
                    }
                    quotaPercentage.value = quotaDefinition?.roundedPercentage
                } catch (throwable: Throwable) {
                    // Cancellation is rethrown so the coroutine still stops when the scope is
                    // cancelled; any other failure is only logged, leaving the old percentage in
                    // place.
                    if (throwable is CancellationException) {
                        throw throwable
                    }
                    Timber.d(throwable)
                }
            }
        }
    }

    fun startSearch() {
        // The current folder id is handed to search, and the result comes back under
        // SearchActivity.CODE_SEARCH.
        activityLaunchRequest.value = ActivityLaunchRequest(
            SearchActivity.getStartIntent(applicationContext, currentResourceId),
            SearchActivity.CODE_SEARCH
        )
    }

    fun openFileUploadPicker() {
        // Opens the system document picker for any MIME type with multiple selection, wrapped in a
        // titled chooser and posted with request code 101.
        activityLaunchRequest.value = ActivityLaunchRequest(Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }.run {
            Intent.createChooser(this, applicationContext.getString(R.string.cloud_get_content_chooser_title))
        }, 101)
        // The upload event is logged as soon as the picker request is posted, whether or not the
        // user picks anything.
        analytics.logEvent(TrackerSection.UPLOAD_NEW_MANUAL_DOCUMENT)
    }

    fun requestPcl() {
        viewModelScope.launch {
            val pcl = try {
                // An absent message becomes null, so the LiveData is always written once per call.
                pclProviderHelper.getPCLMessageToDisplay(
                    PCLDisplayFilterValidator(PclLocation.RESOURCE_LIST)
                ).let {
                    if (it.isPresent) it.value else null
                }
            } catch (e: Throwable) {
                // Cancellation propagates; every other error is logged, reported as a handled
                // crash and turned into a null message.
                if (e is CancellationException) {
                    throw e
                }
                Timber.w(e, "Failed to fetch the pcl to display it")
                CrashInfo.submitHandledCrash(e, "Failed to fetch the pcl to display")
                null
            }
            pclMessage.value = pcl
        }
    }

    fun maybeShowAllFilesSpotlight() {
        viewModelScope.launch {
            // Only the FAB spotlight is offered as a candidate.
            val allFilesSpotlight = withContext(ioDispatcher) { spotlightManager.getSpotlightToShow(setOf(SpotlightManager.Spotlight.FAB)) }
            if (allFilesSpotlight != null) {
                spotlightShow.value = allFilesSpotlight
            }
        }
    }

    /**
     * Pushes the message's valid-from time in the local PCL store seven days ahead, measured in
     * seconds: at 1_000_000_000_000 ms now, that is 1_000_000_000 + 604_800 = 1_000_604_800.
     */
    private fun showPclAfter7Days(pclMessage: PCLMessage) {
        val localPCLManager = LocalPCLManager(applicationContext, "OnlineStoragePcl.db")
        val nextDisplayedPcl = System.currentTimeMillis().milliseconds.inWholeSeconds + 7.days.inWholeSeconds
        localPCLManager.modifyValidFromDate(pclMessage, nextDisplayedPcl)
    }

    /**
     * Screen-view, empty-view exposure and empty-view tap events all carry whether this is the
     * root folder and the current view mode.
     */
    fun trackScreenViewEvent() {
        trackerHelper.logScreenViewEvent(isRoot, fileViewMode)
    }

    fun trackEmptyScreenExposeEvent() {
        trackerHelper.logEmptyViewExposeEvent(isRoot, fileViewMode)
    }

    fun trackEmptyScreenCtaTapEvent() {
        trackerHelper.logEmptyViewCtaTapEvent(isRoot, fileViewMode)
    }

    /**
     * Photo-backup messages are matched by id suffix, while the cloud-storage message is matched
     * by exact campaign name.
     */
    private fun isPhotoBackupAllFilesPcl(pclMessage: PCLMessage): Boolean {
        return pclMessage.id.endsWith("photobackup_all_files")
    }

    private fun isCloudStoragePcl(pclMessage: PCLMessage): Boolean {
        return pclMessage.campaign == "premium_cloud_cloudstorageexceeded_pcl"
    }

    /**
     * The photo-backup check runs first, so a message that matches both rules is tracked only as
     * photo backup; the cloud-storage event includes the current quotaPercentage, which may be
     * null.
     */
    fun onPclShown(pclMessage: PCLMessage) {
        if (isPhotoBackupAllFilesPcl(pclMessage)) {
            trackerHelper.logPhotoBackupPclExposeEvent()
        } else if (isCloudStoragePcl(pclMessage)) {
            trackerHelper.logCloudStorageUclExposeEvent(quotaPercentage.value)
        }
    }

    fun onPclPositiveActionClick(pclMessage: PCLMessage) {
        if (isPhotoBackupAllFilesPcl(pclMessage)) {
            trackerHelper.logPhotoBackupPclActivateUserAction()
        } else if (isCloudStoragePcl(pclMessage)) {
            trackerHelper.logCloudStorageUclUserAction(quotaPercentage.value)
        }
    }

    /**
     * Only closing the photo-backup message reschedules it and logs a close; closing any other
     * message has no effect here.
     */
    fun onPclClosed(pclMessage: PCLMessage) {
        if (isPhotoBackupAllFilesPcl(pclMessage)) {
            showPclAfter7Days(pclMessage)
            trackerHelper.logPhotoBackupPclCloseUserAction()
        }
    }
}
