package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored entry of the timeline at its list [position]: a day section ([TYPE_SECTION]), a
 * photo or video ([TYPE_RESOURCE], with its resource columns) or a place not loaded yet
 * ([TYPE_PLACEHOLDER]).
 */
@Entity(tableName = "timeline_item")
data class TimelineStoreItem(
    @PrimaryKey @ColumnInfo(name = "position") val position: Int,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "media_count") val mediaCount: Int = 0,
    @ColumnInfo(name = "resource_id") val resourceId: String? = null,
    @ColumnInfo(name = "parent_resource_id") val parentResourceId: String? = null,
    @ColumnInfo(name = "name") val name: String? = null,
    @ColumnInfo(name = "mime_type") val mimeType: String? = null,
    @ColumnInfo(name = "size") val size: Long = 0,
    @ColumnInfo(name = "etag") val eTag: String? = null,
    @ColumnInfo(name = "thumbnail_uri") val thumbnailUri: String? = null,
    @ColumnInfo(name = "creation_server_timestamp") val creationServerTimestamp: Long = 0,
    @ColumnInfo(name = "modification_timestamp") val modificationTimestamp: Long = 0,
    @ColumnInfo(name = "is_shared") val isShared: Boolean = false,
    @ColumnInfo(name = "share_expiration") val shareExpiration: Long = -1,
    @ColumnInfo(name = "is_share_pin_protected") val isSharePinProtected: Boolean = false,
    @ColumnInfo(name = "description") val description: String? = null,
) {
    companion object {
        const val TYPE_SECTION = 0
        const val TYPE_RESOURCE = 1
        const val TYPE_PLACEHOLDER = 2
    }
}
