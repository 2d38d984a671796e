package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

/**
 * What lists of resources need to know of an item: its id, its parent and its type, and the full
 * resource behind it.
 */
interface ResourceBasic {
    val resourceId: String
    val parentResourceId: String
    val resourceType: ResourceType

    fun toResource(): Resource
}
