package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

/**
 * The full resource of a timeline entry. Values the timeline does not keep (offline flag, local
 * content) are those of a file not kept offline.
 */
fun ResourceLight.toResource(): Resource = Resource(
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

/**
 * The full resource behind any [ResourceBasic]: a [Resource] is one already, a [ResourceLight] is
 * expanded.
 */
fun ResourceBasic.toResource(): Resource = when (this) {
    is Resource -> this
    is ResourceLight -> this.toResource()
    else -> throw IllegalArgumentException("No resource behind ${this::class.java.name}")
}
