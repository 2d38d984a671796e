package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.database.Cursor
import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A file or folder as the screens show it, built from a server response
 * ([com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter])
 * or from a row of the local RestFS store.
 */
@Parcelize
data class Resource(
    val id: String,
    val rawName: String,
    val normalizedName: String,
    val contentType: String?,
    override val resourceType: ResourceType,
    val eTag: String?,
    val syncedETag: String?,
    val size: Long,
    val isKeepOffline: Boolean,
    val thumbnailUri: String?,
    var contentUri: String?,
    val creationTimestamp: Long,
    val headerETag: String?,
    val parentId: String,
    val isShared: Boolean,
    val shareExpiration: Long,
    val isSharePinProtected: Boolean,
    val description: String?,
    val modificationTimestamp: Long,
    val creationServerTimestamp: Long,
    val malwareHint: String?
) : Parcelable, ResourceBasic {

    /** Reads the current row of a resource query of the local store (columns of [Contract]). */
    constructor(cursor: Cursor) : this(
        id = cursor.string("resourceURI") ?: "",
        rawName = cursor.string("name") ?: "",
        normalizedName = ResourceHelper.normalizeFileName(cursor.string("name")),
        contentType = cursor.string("mimetype"),
        resourceType = ResourceType.getEnum(cursor.string("resourceType")),
        eTag = if (ResourceType.getEnum(cursor.string("resourceType")) == ResourceType.FILE) {
            cursor.string("contentETag")
        } else {
            cursor.string("metaETag")
        },
        syncedETag = cursor.string("synced_etag"),
        size = cursor.long("size"),
        isKeepOffline = cursor.long("keep_offline") != 0L,
        thumbnailUri = cursor.string("thumbnailURI"),
        contentUri = cursor.string("downloadURI"),
        creationTimestamp = cursor.long("creationTimeGMT").takeIf { it > 0 } ?: cursor.long("creationMillis"),
        headerETag = cursor.string("headerETag"),
        parentId = cursor.string("parent_id") ?: "",
        isShared = cursor.string("resource_share_id") != null,
        shareExpiration = cursor.nullableLong("expirationMillis") ?: -1,
        isSharePinProtected = cursor.long("hasPin") != 0L,
        description = cursor.string("description"),
        modificationTimestamp = cursor.long("modificationMillis"),
        creationServerTimestamp = cursor.long("creationMillis"),
        malwareHint = cursor.string("malware")
    )

    @IgnoredOnParcel
    override val resourceId: String get() = id

    @IgnoredOnParcel
    val name: String get() = rawName

    @IgnoredOnParcel
    val mimeType: String? get() = contentType

    @IgnoredOnParcel
    override val parentResourceId: String get() = parentId

    @IgnoredOnParcel
    var downloadUri: String?
        get() = contentUri
        set(value) {
            contentUri = value
        }

    @IgnoredOnParcel
    val modificationMillis: Long get() = modificationTimestamp

    @IgnoredOnParcel
    val malware: String? get() = malwareHint

    @IgnoredOnParcel
    val isContainer: Boolean
        get() = resourceType == ResourceType.CONTAINER || resourceType == ResourceType.ALIASCONTAINER

    @IgnoredOnParcel
    val isPdf: Boolean get() = MimeUtils.isPdf(contentType)

    @IgnoredOnParcel
    val isMedia: Boolean get() = MimeUtils.isImage(contentType) || MimeUtils.isVideo(contentType)

    override fun toResource(): Resource = this

    /** The system folder this resource is, if any. */
    @IgnoredOnParcel
    val systemFolder: Contract.SystemFolder? get() = Contract.SystemFolder.fromResourceId(id)
}

private fun Cursor.string(column: String): String? =
    getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getString(it) }

private fun Cursor.nullableLong(column: String): Long? =
    getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getLong(it) }

private fun Cursor.long(column: String): Long = nullableLong(column) ?: 0L

/** The server's file id: the last segment of an internal resource id ("resource/123" gives "123"). */
fun String.toFileId(): String = substringAfterLast('/')
