package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

/**
 * The part of a photo or video that the timeline shows and keeps in its store: enough to draw its
 * cell, to act on it and to build the full [Resource] again ([toResource]).
 */
data class ResourceLight(
    override val resourceId: String,
    override val parentResourceId: String,
    val name: String,
    val mimeType: String?,
    val size: Long,
    val eTag: String?,
    val thumbnailUri: String?,
    val creationTimestamp: Long,
    val creationServerTimestamp: Long,
    val modificationTimestamp: Long,
    val isShared: Boolean,
    val shareExpiration: Long,
    val isSharePinProtected: Boolean,
    val description: String?,
) : ResourceBasic {

    override val resourceType: ResourceType
        get() = ResourceType.FILE

    /**
     * The full resource of a timeline entry. Values the timeline does not keep (offline flag,
     * local content) are those of a file not kept offline.
     */
    override fun toResource(): Resource = Resource(
        id = resourceId,
        rawName = name,
        normalizedName = ResourceHelper.normalizeFileName(name),
        contentType = mimeType,
        resourceType = ResourceType.FILE,
        eTag = eTag,
        syncedETag = null,
        size = size,
        isKeepOffline = false,
        thumbnailUri = thumbnailUri,
        contentUri = null,
        creationTimestamp = creationTimestamp,
        headerETag = null,
        parentId = parentResourceId,
        isShared = isShared,
        shareExpiration = shareExpiration,
        isSharePinProtected = isSharePinProtected,
        description = description,
        modificationTimestamp = modificationTimestamp,
        creationServerTimestamp = creationServerTimestamp,
        malwareHint = null,
    )

    companion object {
        @JvmStatic
        fun fromResource(resource: Resource): ResourceLight = ResourceLight(
            resourceId = resource.resourceId,
            parentResourceId = resource.parentResourceId,
            name = resource.name,
            mimeType = resource.mimeType,
            size = resource.size,
            eTag = resource.eTag,
            thumbnailUri = resource.thumbnailUri,
            creationTimestamp = resource.creationTimestamp,
            creationServerTimestamp = resource.creationServerTimestamp,
            modificationTimestamp = resource.modificationTimestamp,
            isShared = resource.isShared,
            shareExpiration = resource.shareExpiration,
            isSharePinProtected = resource.isSharePinProtected,
            description = resource.description,
        )
    }
}
