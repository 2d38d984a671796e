package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType

/**
 * Classifies container ids ("resource/<n>", "resourceAlias/<NAME>") and types.
 */
object ContainerHelper {

    private const val ALIAS_PREFIX = "resourceAlias/"

    @JvmStatic
    fun isRoot(resourceId: String?): Boolean = Contract.SystemFolder.ROOT.resourceId == resourceId

    @JvmStatic
    fun isTrash(resourceId: String?): Boolean = Contract.SystemFolder.TRASH.resourceId == resourceId

    @JvmStatic
    fun isMount(resourceId: String?): Boolean = Contract.SystemFolder.MOUNT.resourceId == resourceId

    @JvmStatic
    fun isAliasContainer(resourceId: String?): Boolean = resourceId?.startsWith(ALIAS_PREFIX) == true

    @JvmStatic
    fun isAliasContainer(resourceType: ResourceType?): Boolean = resourceType == ResourceType.ALIASCONTAINER

    @JvmStatic
    fun isContainer(resourceType: ResourceType?): Boolean = resourceType == ResourceType.CONTAINER

    /** A resource can be opened as a folder: a container or an alias container that is not a temp resource. */
    @JvmStatic
    fun isBrowsable(resourceType: ResourceType?, resourceId: String?): Boolean =
        (isContainer(resourceType) || isAliasContainer(resourceType)) && !ResourceHelper.isTempResource(resourceId)
}
