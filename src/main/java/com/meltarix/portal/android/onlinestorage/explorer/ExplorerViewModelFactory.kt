/*
 * Creates the explorer's view models from one set of dependencies held by the factory. create()
 * compares the requested class's simple name with the names of four view model classes. It builds
 * the matching one, passing only the dependencies its constructor takes, and any other class
 * throws IllegalArgumentException. Each branch passes the same held instances, so view models made
 * by one factory share them. The built object is cast to T without a check, which holds because
 * each branch returns the class whose name matched.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.explorer.tracker.AllFilesAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesViewModel
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserViewModel
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationViewModel
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashViewModel
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.apps.android.core.analytics.Analytics

import kotlin.coroutines.CoroutineContext

/**
 * Holds every dependency that any of the four view models needs. ioDispatcher is qualified as the
 * IO dispatcher and is the last argument passed in each branch. A new dependency has to be added
 * both here and in each branch whose constructor takes it.
 */
class ExplorerViewModelFactory(
    private val explorerRepository: ExplorerRepository,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val containerEvents: ContainerEvents,
    private val devicePerformanceIndicator: DevicePerformanceIndicator,
    private val folderContentStateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val androidPermissions: AndroidPermissions,
    private val analytics: Analytics,
    private val allFilesAnalyticsHelper: AllFilesAnalyticsHelper,
    private val context: Context,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val pclProviderHelper: ResourceListPclHelper,
    private val sendTextIntentHelper: SendTextIntentHelper,
    private val spotlightManager: SpotlightManager,
    private val autoUploadManager: AutoUploadManager,
    @Dispatcher(uipDispatcher = UipDispatchers.IO) private val ioDispatcher: CoroutineContext

) : ViewModelProvider.Factory {

    // The requested view model is matched by its simple class name
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass.simpleName) {
        // Arguments are positional and follow each view model's constructor, not this class's
        // field order; for example, devicePerformanceIndicator comes before containerEvents.
        // AllFilesViewModel alone receives allFilesAnalyticsHelper, pclProviderHelper,
        // spotlightManager and autoUploadManager.
        AllFilesViewModel::class.java.simpleName -> AllFilesViewModel(
            explorerRepository,
            onlineStorageAccountManager,
            devicePerformanceIndicator,
            containerEvents,
            folderContentStateMachine,
            resourceRepository,
            transferHelper,
            androidPermissions,
            analytics,
            allFilesAnalyticsHelper,
            context,
            resourceOpenerDecider,
            pclProviderHelper,
            spotlightManager,
            autoUploadManager,
            ioDispatcher
        )
        // Gets the twelve shared dependencies and nothing more, the same list BrowserViewModel
        // receives.
        TrashViewModel::class.java.simpleName -> TrashViewModel(
            explorerRepository,
            onlineStorageAccountManager,
            devicePerformanceIndicator,
            containerEvents,
            folderContentStateMachine,
            resourceRepository,
            transferHelper,
            androidPermissions,
            analytics,
            context,
            resourceOpenerDecider,
            ioDispatcher
        )
        // Gets the trash list plus sendTextIntentHelper, which sits just before ioDispatcher.
        TargetOperationViewModel::class.java.simpleName -> TargetOperationViewModel(
            explorerRepository,
            onlineStorageAccountManager,
            devicePerformanceIndicator,
            containerEvents,
            folderContentStateMachine,
            resourceRepository,
            transferHelper,
            androidPermissions,
            analytics,
            context,
            resourceOpenerDecider,
            sendTextIntentHelper,
            ioDispatcher
        )
        // Uses the same twelve arguments in the same order as TrashViewModel.
        BrowserViewModel::class.java.simpleName -> BrowserViewModel(
            explorerRepository,
            onlineStorageAccountManager,
            devicePerformanceIndicator,
            containerEvents,
            folderContentStateMachine,
            resourceRepository,
            transferHelper,
            androidPermissions,
            analytics,
            context,
            resourceOpenerDecider,
            ioDispatcher
        )
        else -> throw IllegalArgumentException("Invalid ViewModel class requested")
    } as T
}
