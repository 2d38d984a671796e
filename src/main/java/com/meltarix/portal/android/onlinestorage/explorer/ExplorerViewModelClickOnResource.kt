/*
 * Reacts to a tap on an explorer resource. Non-temp containers are entered by pushing their
 * segment on the navigation manager and requesting folder content. Everything else, temp
 * containers included, goes to the resource opener with the current sorted folder content, or only
 * logs an error when none is loaded.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

import timber.log.Timber

internal fun ExplorerViewModel.clickOnResource(
    resource: Resource,
    fileMode: FileMode,
    bypassMalwareDialog: Boolean
) {
    if (resource.isContainer && !ResourceHelper.isTempResource(resource.resourceId)) {
        analytics.logEvent(TrackerSection.ACTION_FOLDER_OPEN)
        navigationManager.goDown(NavigationSegment(resource))
        requestFolderContent()
    } else {
        val sortedResources = folderContentStateMachine.getCurrentFolderContent()
        if (sortedResources != null) {
            val folderContent = folderContentLiveData.value
            // Before the live data has a value, the default view mode decides the screen type.
            val viewMode = folderContent?.viewMode ?: FileViewMode.DEFAULT_VIEW_MODE
            // Grid view is reported as the gallery screen, list view as the list screen.
            val fileOpenScreenType = when (viewMode) {
                FileViewMode.LIST -> FileOpenScreen.LIST
                FileViewMode.GRID -> FileOpenScreen.GALLERY
            }
            // Expects a selected account: the !! assertion throws if its id is null.
            resourceOpenerDecider.handleResource(
                resource,
                sortedResources,
                onlineStorageAccountManager.selectedAccountId!!,
                navigationManager.getCurrentNavigationSegment().resource.resourceId,
                fileMode,
                bypassMalwareDialog,
                null,
                fileOpenScreenType
            )
        } else {
            Timber.e("Cant open resource without resource list")
        }
    }
}
