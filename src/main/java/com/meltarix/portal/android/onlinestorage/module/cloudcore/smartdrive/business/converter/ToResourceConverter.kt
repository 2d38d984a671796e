/*
 * Maps server ResponseInfo records to Resource, one at a time or as a list. Ids come from the last
 * segment of a resource URI and become either "resource/" or "resourceAlias/" ids; the parent id
 * is built the same way. The eTag, timestamps and share fields pick between alternative sources,
 * with fallbacks.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

import java.util.regex.Pattern

object ToResourceConverter {
    /**
     * Matches a whole integer or decimal with an optional minus, such as "42" or "-4.5", but not
     * "1e3" or "+7".
     */
    private val NUMBER_PATTERN: Pattern = Pattern.compile("-?\\d+(\\.\\d+)?")

    @JvmStatic
    fun convert(responseInfo: ResponseInfo): Resource {
        return Resource(
            id = convertResourceUriToResourceId(responseInfo.info.resourceUri!!),
            rawName = responseInfo.info.name!!,
            normalizedName = ResourceHelper.normalizeFileName(responseInfo.info.name),
            contentType = responseInfo.metaResource?.get("mimetype"),
            resourceType = ResourceType.getEnum(responseInfo.info.resourceType),
            eTag = if (responseInfo.info.isContainer) {
                // Containers take the metadata eTag, and other resources take the content eTag.
                responseInfo.info.metaETag
            } else {
                responseInfo.info.contentETag
            },
            null,
            size = responseInfo.info.size,
            false,
            thumbnailUri = responseInfo.meta?.thumbnailURI,
            contentUri = responseInfo.meta?.downloadURI,
            creationTimestamp = getCreationTime(responseInfo),
            null,
            parentId = if (responseInfo.info.parents.size > 0) {
                // Only the first parent is used. With no parents, the parent id is the empty
                // string.
                convertResourceUriToResourceId(responseInfo.info.parents[0].info.resourceUri!!)
            } else {
                ""
            },
            isShared = responseInfo.isShared,
            shareExpiration = if (responseInfo.isShared) {
                // Unshared resources, and shares without an expiration, get -1.
                responseInfo.share!!.share[0].expirationMillis ?: -1
            } else {
                -1
            },
            isSharePinProtected = if (responseInfo.isShared) {
                responseInfo.share?.share?.getOrNull(0)?.hasPin ?: false
            } else {
                false
            },
            description = responseInfo.description?.get("description"),
            modificationTimestamp = responseInfo.info.modificationMillis,
            creationServerTimestamp = responseInfo.info.creationMillis,
            malwareHint = responseInfo.malware?.formattedName()
        )
    }

    /**
     * For example, "/r/42" gives "resource/42" and "/r/root" gives "resourceAlias/root". The
     * numeric test runs first, so "1.5" is accepted. A non-numeric segment that contains a dot or
     * is empty throws IllegalArgumentException.
     */
    @JvmStatic
    fun convertResourceUriToResourceId(resourceUri: String): String {
        val lastPartOfUri = getLastPartOfUri(resourceUri)
        return if (isNumeric(lastPartOfUri)) {
            "resource/$lastPartOfUri"
        } else {
            require(
                !(lastPartOfUri.contains(".") || lastPartOfUri.isEmpty())
            ) { "resourceUri in form '.' or '..' or '' is not supported here" }
            "resourceAlias/$lastPartOfUri"
        }
    }

    private fun getLastPartOfUri(uri: String): String {
        var result = uri
        val lastIndex = uri.lastIndexOf("/")
        // Without a slash, the whole string is returned. A trailing slash yields an empty string,
        // which the caller rejects.
        if (lastIndex >= 0) {
            result = uri.substring(lastIndex + 1, uri.length)
        }
        return result
    }

    private fun isNumeric(value: String): Boolean {
        return NUMBER_PATTERN.matcher(value).matches()
    }

    private fun getCreationTime(responseInfo: ResponseInfo): Long {
        val creationTimeGmt = responseInfo.metaUser?.creationTimeGMT

        // A positive user creation time wins. A zero, negative or missing value falls back to the
        // server creation time.
        return if (creationTimeGmt != null && creationTimeGmt > 0) {
            creationTimeGmt
        } else {
            responseInfo.info.creationMillis
        }
    }

    @JvmStatic
    fun convert(
        responseInfoList: List<ResponseInfo>?,
        ignoreShareInformation: Boolean = false
    ): List<Resource> {
        // A null list yields an empty list. When share information is ignored, each record is
        // converted from a copy with share set to null.
        return responseInfoList?.mapTo(ArrayList(responseInfoList.size)) {
            convert(if (ignoreShareInformation) it.copy(share = null) else it)
        } ?: emptyList()
    }
}
