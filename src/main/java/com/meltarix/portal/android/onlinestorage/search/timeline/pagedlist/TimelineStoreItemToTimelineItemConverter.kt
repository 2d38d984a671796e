package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreItem

/**
 * Converts between the stored rows of the timeline and its entries. Footers are never stored.
 */
class TimelineStoreItemToTimelineItemConverter {

    fun convert(storeItems: List<TimelineStoreItem>): List<TimelineItem> = storeItems.map(::convert)

    fun convert(storeItem: TimelineStoreItem): TimelineItem = when (storeItem.type) {
        TimelineStoreItem.TYPE_SECTION -> TimelineItem.Section(storeItem.timestamp, storeItem.mediaCount)
        TimelineStoreItem.TYPE_RESOURCE -> TimelineItem.Resource(
            ResourceLight(
                resourceId = storeItem.resourceId ?: "",
                parentResourceId = storeItem.parentResourceId ?: "",
                name = storeItem.name ?: "",
                mimeType = storeItem.mimeType,
                size = storeItem.size,
                eTag = storeItem.eTag,
                thumbnailUri = storeItem.thumbnailUri,
                creationTimestamp = storeItem.timestamp,
                creationServerTimestamp = storeItem.creationServerTimestamp,
                modificationTimestamp = storeItem.modificationTimestamp,
                isShared = storeItem.isShared,
                shareExpiration = storeItem.shareExpiration,
                isSharePinProtected = storeItem.isSharePinProtected,
                description = storeItem.description,
            )
        )
        else -> TimelineItem.Placeholder(storeItem.timestamp)
    }

    /**
     * The rows of [items] stored from list position [startPosition] on.
     */
    fun toStoreItems(startPosition: Int, items: List<TimelineItem?>): List<TimelineStoreItem> =
        items.mapIndexedNotNull { index, item -> item?.let { toStoreItem(startPosition + index, it) } }

    private fun toStoreItem(position: Int, item: TimelineItem): TimelineStoreItem? = when (item) {
        is TimelineItem.Section -> TimelineStoreItem(position, TimelineStoreItem.TYPE_SECTION, item.timestamp, mediaCount = item.mediaCount)
        is TimelineItem.Placeholder -> TimelineStoreItem(position, TimelineStoreItem.TYPE_PLACEHOLDER, item.timestamp)
        is TimelineItem.Resource -> with(item.resource) {
            TimelineStoreItem(
                position = position,
                type = TimelineStoreItem.TYPE_RESOURCE,
                timestamp = creationTimestamp,
                resourceId = resourceId,
                parentResourceId = parentResourceId,
                name = name,
                mimeType = mimeType,
                size = size,
                eTag = eTag,
                thumbnailUri = thumbnailUri,
                creationServerTimestamp = creationServerTimestamp,
                modificationTimestamp = modificationTimestamp,
                isShared = isShared,
                shareExpiration = shareExpiration,
                isSharePinProtected = isSharePinProtected,
                description = description,
            )
        }
        is TimelineItem.Footer -> null
    }
}
