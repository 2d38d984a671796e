package com.meltarix.portal.android.onlinestorage.explorer.navigation

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

/**
 * Builds the navigation stacks of the explorer screens and restores them from saved state.
 */
object NavigationManagerFactory {

    /** Key of the stack in saved instance state and in a browser fragment's arguments. */
    const val KEY_NAVIGATION_MANAGER = "explorer_navigation_manager"

    /**
     * The stack stored under [KEY_NAVIGATION_MANAGER] in the bundle, or a new one on the given
     * root when there is none.
     */
    @JvmStatic
    fun restoreOrCreate(bundle: Bundle?, rootSegment: NavigationSegment): NavigationManager {
        val restored = bundle?.let {
            BundleCompat.getParcelable(it, KEY_NAVIGATION_MANAGER, NavigationManager::class.java)
        }
        return restored ?: NavigationManager(rootSegment)
    }

    @JvmStatic
    fun store(bundle: Bundle, navigationManager: NavigationManager) {
        bundle.putParcelable(KEY_NAVIGATION_MANAGER, navigationManager)
    }

    /** The root folder of the selected account ("All files"); its title comes from the screen. */
    @JvmStatic
    fun createRootSegment(): NavigationSegment =
        createSegment(SmartDriveCommunicator.getAliases().root, "", null)

    @JvmStatic
    fun createTrashSegment(name: String): NavigationSegment =
        createSegment(SmartDriveCommunicator.getAliases().trash, name, null)

    /**
     * A segment on the folder with that id and name, for screens that start inside a folder
     * (the browser opened from search, the timeline or shares).
     */
    @JvmStatic
    fun createSegment(resourceId: String, name: String, parentResourceId: String?): NavigationSegment =
        NavigationSegment(containerResource(resourceId, name, parentResourceId))

    private fun containerResource(resourceId: String, name: String, parentResourceId: String?) = Resource(
        id = resourceId,
        rawName = name,
        normalizedName = ResourceHelper.normalizeFileName(name),
        contentType = null,
        resourceType = ResourceType.CONTAINER,
        eTag = null,
        syncedETag = null,
        size = 0,
        isKeepOffline = false,
        thumbnailUri = null,
        contentUri = null,
        creationTimestamp = 0,
        headerETag = null,
        parentId = parentResourceId ?: "",
        isShared = false,
        shareExpiration = -1,
        isSharePinProtected = false,
        description = null,
        modificationTimestamp = 0,
        creationServerTimestamp = 0,
        malwareHint = null
    )
}
