/*
 * Fetches every share of an account with a GET on "share" plus a thumbnails option and mirrors the
 * result into the local content provider. Once the JSON array is parsed, convertURLsToInternalIds
 * rewrites the share, resource and nested parent and child URIs in place, and syncLocalDB writes
 * those rewritten values. syncLocalDB builds one ordered batch: delete all stored shares, then for
 * each share insert the resource, its first parent and container link, thumbnail meta for files,
 * and the share row. The Parcel constructor and CREATOR let the operation travel as a Parcelable.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseResourceInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

import java.util.LinkedList

import kotlin.jvm.JvmField

class SharesOperation : AbstractRestFSOperation<Array<ResponseShareDetail>> {

    /**
     * Builds the resource insert for each share from its responseInfo, using the orm and accountId
     * of the base operation.
     */
    private val resourceInsertHelper = ResourceInsertHelper()

    /**
     * Appends "?option=thumbnails" to whatever path the base class substitutes.
     */
    override fun getSubstitutedPath(): String {
        return super.getSubstitutedPath() + SHARES_OPERATION_QUERY_PARAMS
    }

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Issues a GET with no body; builder() returns an EmptyBodyBuilder to match.
     */
    constructor(accountId: AccountId) : super(PATH, AbstractRestFSOperation.Method.GET, null, accountId, "")

    /**
     * Tells the Jackson deserializer to read the body as a JSON array of ResponseShareDetail.
     */
    override fun getResponseType(factory: TypeFactory): JavaType {
        return factory.constructArrayType(ResponseShareDetail::class.java)
    }

    /**
     * Mutates the parsed objects in place; a null response is left alone, but a share whose
     * responseInfo is null throws at !!.
     */
    override fun convertURLsToInternalIds(responseWithRelativePaths: Array<ResponseShareDetail>?) {
        if (responseWithRelativePaths == null) {
            return
        }

        for (responseShare in responseWithRelativePaths) {
            responseShare.shareURI = convertToResourceId(responseShare.shareURI)
            responseShare.resourceURI = convertToResourceId(responseShare.resourceURI)

            val responseInfo = responseShare.responseInfo
            val resourceInfo = responseInfo!!.info
            convertResourceUriToResourceIdInResourceInfo(resourceInfo)
        }
    }

    // Converts the resource URI of this info and, recursively, of all its children and parents
    private fun convertResourceUriToResourceIdInResourceInfo(resourceInfo: ResponseResourceInfo) {
        // Each nested info is converted in place, with depth following the nesting of the
        // response.
        resourceInfo.resourceUri = convertToResourceId(resourceInfo.resourceUri)
        for (child in resourceInfo.children) {
            convertResourceUriToResourceIdInResourceInfo(child.info)
        }
        for (parent in resourceInfo.parents) {
            convertResourceUriToResourceIdInResourceInfo(parent.info)
        }
    }

    override fun builder(): AbstractBodyBuilder {
        return EmptyBodyBuilder()
    }

    override fun syncLocalDB(
        context: Context,
        responseShares: Array<ResponseShareDetail>?,
        headers: Map<String, String>
    ) {
        // LinkedList keeps insertion order, which is the order the operations are handed to
        // execute.
        val builders = LinkedList<ContentProviderOperationWrapper>()

        // With a null response the list stays empty, so the stored shares are not deleted.
        if (responseShares != null) {

            // The delete goes first so the share table ends up holding only the shares in this
            // response.
            builders.add(buildDeleteAllSharesOperation())

            for (share in responseShares) {
                builders.add(buildInsertResourceOperation(share))

                val responseInfo = share.responseInfo

                // Both following builders use only parents[0]; the parent row is inserted before
                // the container link that points to it.
                if (responseInfo!!.hasParent()) {
                    builders.add(buildInsertParentResourceOperation(share))
                    builders.add(buildUpsertContainerOperation(share))
                }

                // Thumbnail meta is written only for FILE resources; folders and other types skip
                // it.
                val resourceType = ResourceType.getEnum(share.responseInfo!!.info.resourceType)

                if (ResourceType.FILE == resourceType) {
                    val meta = share.responseInfo!!.meta

                    // Skips the meta insert when meta is null or its thumbnailURI is empty.
                    if (meta != null && !StringUtils.isEmpty(meta.thumbnailURI)) {
                        builders.add(buildInsertResourceMetaOperation(share))
                    }
                }

                // The share row goes last for each share; a null resourceURI throws
                // NullPointerException here.
                builders.add(SharesHelper.buildInsertShareOperation(accountId, share.resourceURI!!, share))
            }
        }

        // Runs even when the list is empty.
        execute(context.contentResolver, builders)
    }

    private fun buildDeleteAllSharesOperation(): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
            "DELETE ALL SHARES ",
            ContentProviderOperation.newDelete(Contract.getBaseResourceShareUri(accountId)).build(),
            0,
            Integer.MAX_VALUE
        )
    }

    private fun buildInsertResourceOperation(responseShare: ResponseShareDetail): ContentProviderOperationWrapper {
        return resourceInsertHelper.buildInsertResourceOperation(orm, accountId, responseShare.responseInfo!!)
    }

    private fun buildInsertParentResourceOperation(
        responseShare: ResponseShareDetail
    ): ContentProviderOperationWrapper {
        // Writes only the parent's URI and type through the try-insert URI, which gives a
        // placeholder row for the container that holds the shared resource.
        val providerOperation = ContentProviderOperation.newInsert(Contract.getResourceTryInsertUri(accountId))
        val resourceUri = responseShare.responseInfo!!.info.parents[0].info.resourceUri
        providerOperation.withValue("resourceURI", resourceUri)

        // A parent URI that ContainerHelper recognizes as an alias container gets ALIASCONTAINER;
        // every other parent is stored as CONTAINER.
        if (ContainerHelper.isAliasContainer(resourceUri)) {
            providerOperation.withValue("resourceType", ResourceType.ALIASCONTAINER.value)
        } else {
            providerOperation.withValue("resourceType", ResourceType.CONTAINER.value)
        }

        return ContentProviderOperationWrapper("INSERT parent resource $resourceUri", providerOperation.build())
    }

    /**
     * Records the shared resource as a child of its first parent through the container table's
     * "upsert" path.
     */
    private fun buildUpsertContainerOperation(responseShare: ResponseShareDetail): ContentProviderOperationWrapper {
        val resourceURI = responseShare.resourceURI
        val parentUri = responseShare.responseInfo!!.info.parents[0].info.resourceUri

        return ContentProviderOperationWrapper(
            "INSERT CHILD $resourceURI into parent: $parentUri",
            ContentProviderOperation.newInsert(Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath("upsert").build())
                .withValue("parent_id", parentUri)
                .withValue("child_id", resourceURI)
                .build()
        )
    }

    /**
     * Called only after syncLocalDB has checked that meta and its thumbnailURI are present, so
     * meta!! does not fail on that path.
     */
    private fun buildInsertResourceMetaOperation(responseShare: ResponseShareDetail): ContentProviderOperationWrapper {
        val values = ContentValues()
        val meta = responseShare.responseInfo!!.meta
        values.put("thumbnailURI", meta!!.thumbnailURI)
        values.put("resource_id", responseShare.resourceURI)

        return ContentProviderOperationWrapper(
            "INSERT meta for " + responseShare.resourceURI,
            ContentProviderOperation.newInsert(Contract.getResourceMetaUpsertUri(accountId)).withValues(values).build()
        )
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SharesOperation> = object : Parcelable.Creator<SharesOperation> {
            // Rebuilds the operation through the Parcel constructor, which defers to the base
            // class.
            override fun createFromParcel(parcel: Parcel): SharesOperation {
                return SharesOperation(parcel)
            }

            override fun newArray(size: Int): Array<SharesOperation?> {
                return arrayOfNulls(size)
            }
        }

        const val PATH = "share"

        private const val SHARES_OPERATION_QUERY_PARAMS = "?option=thumbnails"
    }
}
