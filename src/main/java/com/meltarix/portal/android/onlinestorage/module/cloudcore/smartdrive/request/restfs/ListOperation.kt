/*
 * Lists one resource, normally a container, through a GET request and mirrors the answer into the
 * local content provider. onPrepare can first load the stored header ETag as a fallback, and
 * parseResponse records the response's meta ETag for later steps. syncLocalDB then collects
 * wrapped ContentProviderOperations for the resource, its parent link, EXIF, metadata, shares and
 * ETags. When expectingChildNodes() is true, it also adds the child diff reported by
 * ListOperationDiffTool, runs the whole batch through execute, and then updates synced states.
 * rollbackSync resets the synced state, and the parcel methods carry the extra fields in a fixed
 * order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.UriPermissionsGranter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ETagResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.exceptions.ParsingException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

import java.io.File
import java.util.LinkedList

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

import okhttp3.Response

import timber.log.Timber

/**
 * Standard list operation.
 */
open class ListOperation : AbstractResourceOperation<ResponseInfo>{
    /**
     * Set only by parseResponse and by the parcel constructor, so it stays null if neither has run
     * on this instance; syncLocalDB and rollbackSync read it.
     */
    private var metaETag: String? = null
    /**
     * Builds the resource insert for the listed resource and for every child that the diff reports
     * as inserted.
     */
    @field:JvmField
    internal val resourceInsertHelper = ResourceInsertHelper()
    private val externalFolder: File
    /**
     * Decides in onPrepare whether a missing oldETag is read from the database; it is parcelled by
     * ordinal, so reordering the enum constants breaks parcels written earlier.
     */
    private val eTagResolution: ETagResolution

    /**
     * JvmOverloads also creates a variant without isAutoUpload, which then defaults to false; PATH
     * is the path handed to the superclass, and GET is the request method.
     */
    @JvmOverloads
    constructor(
        resourceId: String,
        eTag: String?,
        eTagResolution: ETagResolution,
        accountId: AccountId,
        externalFolder: File,
        isAutoUpload: Boolean = false
    ) : super(
        PATH,
        AbstractRestFSOperation.Method.GET,
        eTag,
        accountId,
        resourceId
    ) {
        // ENABLE_SHARES and ENABLE_METADATA also drive deletion: syncShare and syncMeta delete
        // local share or meta rows only when these options are set and the response has none.
        addOption(AbstractResourceOperation.OPTION.QUERY_OFFSET)
        addOption(AbstractResourceOperation.OPTION.QUERY_MAX)
        addOption(AbstractResourceOperation.OPTION.ENABLE_SHARES)
        addOption(AbstractResourceOperation.OPTION.ENABLE_THUMBNAIL)
        addOption(AbstractResourceOperation.OPTION.ENABLE_METADATA)
        addOption(AbstractResourceOperation.OPTION.FIELDS_FILTER)
        addOption(AbstractResourceOperation.OPTION.ENABLE_PROPERTIES)
        this.externalFolder = externalFolder
        this.eTagResolution = eTagResolution
        setIsAutomaticOperation(isAutoUpload)
    }

    companion object {
        /**
         * Path placeholder that stands in for the resource id of this operation.
         */
        const val PATH = "__RESID__"
        /**
         * These four keys are the only documented-data entries that parseDocumentedData keeps;
         * they are stored as exif_tag_hex values next to real EXIF tags.
         */
        const val DOCUMENTED_HEIGHT_TAG = "height"
        const val DOCUMENTED_WIDTH_TAG = "width"
        const val DOCUMENTED_LAT_TAG = "latitude"
        const val DOCUMENTED_LONG_TAG = "longitude"

        /**
         * Rebuilds instances through the parcel constructor, which reads the fields in the order
         * writeToParcel wrote them.
         */
        @JvmField val CREATOR: Parcelable.Creator<ListOperation> = object : Parcelable.Creator<ListOperation> {
            override fun createFromParcel(parcel: Parcel): ListOperation {
                return ListOperation(parcel)
            }

            override fun newArray(size: Int): Array<ListOperation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rewrites the node's resourceUri with convertToResourceId, then recurses into every child and
     * every parent; a null node is ignored, so the whole nested tree is converted in place.
     */
    override fun convertURLsToInternalIds(responseWithRelativePaths: ResponseInfo?) {
        if (responseWithRelativePaths != null) {
            responseWithRelativePaths.info.resourceUri = convertToResourceId(
                responseWithRelativePaths.info.resourceUri
            )
            if (responseWithRelativePaths.hasChildren()) {
                for (child in responseWithRelativePaths.info.children) {
                    convertURLsToInternalIds(child)
                }
            }
            if (responseWithRelativePaths.hasParent()) {
                for (parent in responseWithRelativePaths.info.parents) {
                    convertURLsToInternalIds(parent)
                }
            }
        }
    }

    /**
     * The GET request carries no body.
     */
    override fun builder(): EmptyBodyBuilder {
        return EmptyBodyBuilder()
    }

    /**
     * Only the ETAG_FROM_DB_AS_FALLBACK resolution with an empty oldETag triggers a database read;
     * with any other resolution, the eTag passed to the constructor is kept unchanged.
     */
    override fun onPrepare(context: Context) {
        if (ETagResolution.ETAG_FROM_DB_AS_FALLBACK == eTagResolution && StringUtils.isEmpty(oldETag)) {
            oldETag = getETagOfCurrentResource(context)
        }
    }

    /**
     * Looks up the row whose resourceURI equals resourceId and returns its headerETag, or null
     * when the cursor is null or has no row; the !! throws if the base URI is null, and the
     * finally block closes the cursor even when the query throws.
     */
    private fun getETagOfCurrentResource(context: Context): String? {
        Contract.initBaseUris(context)
        val baseResourceUri = Contract.getBaseResourceUri(accountId)
        var cursor: Cursor? = null
        try {
            UriPermissionsGranter.grantPermission(context, baseResourceUri!!)
            cursor = context.contentResolver.query(
                baseResourceUri,
                arrayOf("headerETag"),
                "resourceURI = ?",
                arrayOf(resourceId),
                null
            )
            return if (cursor != null && cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex("headerETag"))
            } else null
        } finally {
            Io.closeQuietly(cursor)
        }
    }

    /**
     * Parsing itself is left to the superclass; afterwards metaETag becomes the response's value,
     * or an empty string when the response or its meta ETag is null.
     */
    @Throws(ParsingException::class)
    override fun parseResponse(response: Response): ResponseInfo? {
        var responseInfo: ResponseInfo? = super.parseResponse(response)
        metaETag = if (responseInfo?.info?.metaETag != null){
          responseInfo.info.metaETag
        }else{
            ""
        }

        return responseInfo
    }

    /**
     * A null response is only logged and changes nothing; otherwise every write goes into one list
     * and one execute call, and the synced-status updates run only after that batch.
     */
    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context, responseInfo: ResponseInfo?, headers: Map<String, String>) {
        if (responseInfo == null) {
            Timber.w("ListOperation has received empty response")
            return
        }

        val resolver = context.contentResolver
        val operations = LinkedList<ContentProviderOperationWrapper>()

        // Runs first because it removes children from responseInfo in place, so mount entries are
        // never inserted and never reach the diff.
        removeMountResourcesFromRoot(responseInfo)

        /* 1) create insert operation for resource*/
        operations.add(resourceInsertHelper.buildInsertResourceOperation(orm, accountId, responseInfo, true))

        /* 2) check if there is a parent-> create more operations */
        val parentResourceId = getParentResourceIdOfTheResourceFromResponse(responseInfo)
        // Only the first parent is used: it gets a container row if none exists, then a link to
        // resourceId and a link to the id in the response itself.
        if (parentResourceId != null) {
            operations.add(buildInsertParentResourceOperation(parentResourceId))
            operations.add(buildUpsertContainerOperation(parentResourceId, resourceId))
            operations.add(buildUpsertChildOperation(parentResourceId, responseInfo))
        }

        operations.addAll(buildUpsertExifData(responseInfo))
        operations.addAll(syncMeta(responseInfo))
        operations.addAll(syncShare(responseInfo))
        // Writes the metaETag captured in parseResponse together with headerETag onto the listed
        // resource's own row.
        operations.add(buildUpdateEtagOperation(resourceId, metaETag, headerETag))

        // The diff compares the stored children with the response's children; subclasses that
        // return false skip it.
        if (expectingChildNodes()) {
            operations.addAll(createDiff(resolver, resourceId, responseInfo))
        }

        // Permission is granted on the URI of each collected operation before execute runs the
        // batch.
        UriPermissionsGranter.grantPermissions(context, operations.map { it.operation.uri })
        execute(resolver, operations)

        // The listed resource is marked synced by its meta ETag; then stale files lose their
        // synced state, and each child container is marked by its own meta ETag (the !! throws if
        // its base URI is null).
        if (expectingChildNodes()) {
            // Setting synced state after the 'ListOp'
            val resourceContents = ResourceHelper.buildQueryResourcesUri(accountId)
            UriPermissionsGranter.grantPermission(context, resourceContents)
            ResourceHelper.updateSyncedStatusByEtag(resolver, resourceId, metaETag, accountId)

            // Setting the synced etag of the child folders
            if (responseInfo.hasChildren()) {
                removeLocallyStoredFilesIfOutOfSync(resolver, responseInfo.info.children)
                for (childResponseInfo in responseInfo.info.children) {
                    if (childResponseInfo.info.isContainer) {
                        val childContentUri = ResourceHelper.buildBaseResourceUri(childResponseInfo.info.resourceUri, accountId)
                        UriPermissionsGranter.grantPermission(context, childContentUri!!)
                        ResourceHelper.updateSyncedStatusByEtag(resolver, childResponseInfo.info.resourceUri, childResponseInfo.info.metaETag, accountId)
                    }
                }
            }
        }
    }

    /**
     * Returns null when there are no parents or any link in the chain is null.
     */
    private fun getParentResourceIdOfTheResourceFromResponse(responseInfo: ResponseInfo?): String? =
        responseInfo?.info?.parents?.getOrNull(0)?.info?.resourceUri

    /**
     * Creates the operations needed to sync the children of the current listed container.
     *
     * @param resolver             Content resolver for querying the existing direct children
     * of the current container
     * @param resourceId           currently listed resource (container)
     * @param newContainerResponse newContainerResponse
     * @return List of ContentProviderOperation to persist the synced content
     */
    private fun createDiff(
        resolver: ContentResolver,
        resourceId: String,
        newContainerResponse: ResponseInfo
    ): Collection<ContentProviderOperationWrapper> {
        val list: MutableList<ContentProviderOperationWrapper> = java.util.ArrayList()

        // Callbacks append to list in the order they are called, and list is returned after
        // findDiff returns, so only callbacks made during that call are included; index values
        // point into newContainerResponse.info.children.
        val callback: ListOperationDiffTool.DiffCallback = object : ListOperationDiffTool.DiffCallback {
            override fun onItemInserted(resId: String, insertIndex: Int) {
                val child = newContainerResponse.info.children[insertIndex]
                list.add(
                    resourceInsertHelper.buildInsertResourceOperation(
                        orm, accountId, child,
                        false
                    )
                )
                list.addAll(buildUpsertExifData(child))
                list.add(buildUpsertChildOperation(resourceId, child))
                // An inserted child with no meta leaves any stored meta alone, unlike syncMeta,
                // while its shares still go through syncShare and may be deleted.
                if (child.meta != null) {
                    list.add(buildInsertMetadataOperation(child))
                }
                list.addAll(syncShare(child))
            }

            // The delete matches every container row with this child_id, whatever its parent_id,
            // and leaves the resource row itself in place.
            override fun onItemRemoved(resId: String) {
                list.addAll(syncDeleteChild(resId))
            }

            // A modified child is handled as a removal of its container links followed by a full
            // insert of the new data.
            override fun onItemModified(resId: String, insertIndex: Int) {
                onItemRemoved(resId)
                onItemInserted(resId, insertIndex)
            }

            override fun onResourceMetaModified(resId: String, index: Int) {
                val child = newContainerResponse.info.children[index]
                list.addAll(syncMeta(child))
            }

            override fun onResourceShareModified(resId: String, index: Int) {
                val child = newContainerResponse.info.children[index]
                list.addAll(syncShare(child))
            }
        }

        ListOperationDiffTool(callback).findDiff(resolver, resourceId, accountId, newContainerResponse)
        return list
    }
    /**
     * Maps each non-container child to its server meta ETag (the !! throws if either is null); a
     * later duplicate id overwrites an earlier one.
     */
    private fun removeLocallyStoredFilesIfOutOfSync(resolver: ContentResolver, children: List<ResponseInfo>) {
        val childEtagMap: MutableMap<String, String> = HashMap(children.size)
        for (responseInfo in children) {
            if (!responseInfo.info.isContainer) {
                childEtagMap[responseInfo.info.resourceUri!!] = responseInfo.info.metaETag!!
            }
        }

        ResourceHelper.queryResourcesSafe(
            resolver,
            childEtagMap.keys,
            accountId
        ) { cursor ->
            val syncedETag = cursor.getString(cursor.getColumnIndex("synced_etag"))
            // Example: stored metaETag "a", server "b" and a non-null synced_etag clear the synced
            // state; stored "b", or a null synced_etag, leaves it as it is.
            val metaETag = cursor.getString(cursor.getColumnIndex("metaETag"))
            val resUri = cursor.getString(cursor.getColumnIndex("resourceURI"))
            val actualETag = childEtagMap[resUri]
            if (syncedETag != null && metaETag != null && metaETag != actualETag) {
                ResourceHelper.removeResourceSyncedStatus(resolver, resUri, accountId)
            }
            true
        }
    }

    /**
     * With no meta, a delete is added only for non-containers and only if metadata was requested,
     * so containers without meta get no operation at all.
     */
    internal fun syncMeta(child: ResponseInfo): List<ContentProviderOperationWrapper> {
        val list = java.util.ArrayList<ContentProviderOperationWrapper>()
        if (child.meta == null) {
            //We requested meta but didnt get anything back. Lets remove from local db.
            if (hasOption(AbstractResourceOperation.OPTION.ENABLE_METADATA) && !child.info.isContainer) {
                Timber.v("Metadata requested but none recieved. Will delete local entry in DB")
                list.add(buildDeleteMetaInfoOperation(child))
            }
        } else {
            list.add(buildInsertMetadataOperation(child))
        }
        return list
    }

    /**
     * The caller must make sure meta is non-null, because res.meta!! throws otherwise;
     * requireNotNull throws IllegalArgumentException with the given message when the orm returns
     * null.
     */
    internal fun buildInsertMetadataOperation(res: ResponseInfo): ContentProviderOperationWrapper {
        val contentValues = requireNotNull(orm.toContentValues(res.meta!!)) {
            "Could not create values for $res"
        }

        contentValues.put("resource_id", res.info.resourceUri)

        return ContentProviderOperationWrapper(
            "INSERT meta for " + res.info.resourceUri,
            ContentProviderOperation.newInsert(Contract.getResourceMetaUpsertUri(accountId))
                .withValues(contentValues).build()
        )
    }

    /**
     * Unlike syncMeta, containers are not exempt: a missing share deletes the stored share rows
     * whenever ENABLE_SHARES is set.
     */
    internal fun syncShare(child: ResponseInfo): List<ContentProviderOperationWrapper> {
        val list = java.util.ArrayList<ContentProviderOperationWrapper>()
        if (child.share == null) {
            if (hasOption(AbstractResourceOperation.OPTION.ENABLE_SHARES)) {
                list.add(buildDeleteShareOperation(child.info.resourceUri!!))
            }
        } else {
            list.addAll(buildUpsertShareOperation(child))
        }
        return list
    }

    /**
     * Deletes every meta row whose resource_id matches, however many there are.
     */
    private fun buildDeleteMetaInfoOperation(parent: ResponseInfo): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
            "DELETE META: " + parent.info.resourceUri,
            ContentProviderOperation.newDelete(Contract.getBaseResourceMetaUri(accountId)).withSelection(
                "resource_id = ?",
                arrayOf(parent.info.resourceUri)
            ).build(),
            0,
            Int.MAX_VALUE
        )
    }

    private fun buildDeleteShareOperation(resourceId: String): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
            "DELETE SHARE: $resourceId",
            ContentProviderOperation.newDelete(Contract.getBaseResourceShareUri(accountId))
                .withSelection("resource_id = ?", arrayOf(resourceId))
                .build(),
            0,
            Int.MAX_VALUE
        )
    }

    /**
     * EXIF data and documented data can both be present; both go to the same EXIF upsert URI, with
     * the documented entries added after the EXIF entries.
     */
    internal fun buildUpsertExifData(child: ResponseInfo): List<ContentProviderOperationWrapper> {
        val list = java.util.ArrayList<ContentProviderOperationWrapper>()
        if (child.exifData != null) {
            list.addAll(buildUpsertExifOperation(child.info.resourceUri!!, child.exifData))
        }

        if (child.documentedData != null) {
            val data = parseDocumentedData(child.documentedData!!)
            list.addAll(buildUpsertExifOperation(child.info.resourceUri!!, data))
        }
        return list
    }

    private fun buildUpsertShareOperation(res: ResponseInfo): List<ContentProviderOperationWrapper> {
        val list = java.util.ArrayList<ContentProviderOperationWrapper>()
        // Only the first share entry is stored; a share object whose list is null or empty yields
        // no operation, so stored shares are neither deleted nor replaced.
        if (res.share != null && res.share.share != null && !res.share.share.isEmpty()) {
            list.add(SharesHelper.buildInsertShareOperation(accountId, res.info.resourceUri!!, res.share.share[0]))
        }
        return list
    }

    /**
     * Uses the try-insert URI with only the id and the container type, so a row can exist for the
     * parent link without full parent data.
     */
    private fun buildInsertParentResourceOperation(parentResourceId: String): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
            "INSERT parent resource $parentResourceId",
            ContentProviderOperation.newInsert(Contract.getResourceTryInsertUri(accountId))
                .withValue("resourceURI", parentResourceId)
                .withValue("resourceType", ResourceType.CONTAINER.value)
                .build()
        )
    }

    /**
     * Acts only on a root listing when children are expected; the iterator's remove drops mount
     * children without a concurrent-modification error, which needs a mutable children list.
     */
    private fun removeMountResourcesFromRoot(responseInfo: ResponseInfo) {
        if (expectingChildNodes() && ContainerHelper.isRoot(responseInfo.info.resourceUri)) {
            val iterator = responseInfo.info.children.iterator()
            while (iterator.hasNext()) {
                if (ContainerHelper.isMount(iterator.next().info.resourceUri)) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * The parcel constructor must read these three values in this same order right after the
     * superclass data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(metaETag)
        dest.writeString(externalFolder.absolutePath)
        dest.writeInt(eTagResolution.ordinal)
    }

    protected fun syncDeleteChild(resourceId: String): Array<ContentProviderOperationWrapper> {
        return arrayOf(buildDeleteChildOperation(resourceId))
    }

    /**
     * The wrapper also receives 0 and Int.MAX_VALUE, as the other delete builders do.
     */
    private fun buildDeleteChildOperation(resourceId: String): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
            "DELETE item with resourceId $resourceId",
            ContentProviderOperation.newDelete(Contract.getBaseResourceContainerUri(accountId))
                .withSelection("child_id = ?", arrayOf(resourceId))
                .build(),
            0,
            Int.MAX_VALUE
        )
    }

    /**
     * resourceId is appended as already-encoded path text, so it is not escaped again before it
     * targets the resource's own row.
     */
    private fun buildUpdateEtagOperation(
        resourceId: String,
        metaETag: String?,
        headerETag: String?
    ): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
            "UPDATE $resourceId metaETag:$metaETag",
            ContentProviderOperation.newUpdate(
                Contract.getBaseResourceUri(accountId).buildUpon()
                    .appendEncodedPath(resourceId)
                    .build()
            )
                .withValue("metaETag", metaETag)
                .withValue("headerETag", headerETag)
                .build(),
            0,
            1
        )
    }

    /**
     * Links the parent to the id in the child's response rather than to this operation's
     * resourceId; the !! throws if that id is null.
     */
    protected fun buildUpsertChildOperation(parentResourceId: String,child: ResponseInfo): ContentProviderOperationWrapper {
        return buildUpsertContainerOperation(parentResourceId, child.info.resourceUri!!)
    }

    /**
     * The insert goes to the container URI with an "upsert" path segment, carrying one
     * parent_id/child_id pair.
     */
    private fun buildUpsertContainerOperation(
        parentResourceId: String,
        resourceId: String
    ): ContentProviderOperationWrapper {

        return ContentProviderOperationWrapper(
            "INSERT CHILD $resourceId into parent: $parentResourceId",
            ContentProviderOperation.newInsert(Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath("upsert").build())
                .withValue("parent_id", parentResourceId)
                .withValue("child_id", resourceId)
                .build()
        )
    }

    /**
     * Picks the known entries (height, width, latitude, longitude) from the documented data.
     *
     * @param documentedData Response documentedData map
     * @return map query data
     */
    private fun parseDocumentedData(documentedData: Map<String, String>): Map<String, String> {
        // Example: {height: "100", camera: "x"} becomes {height: "100"}; any key other than the
        // four tags is dropped.
        val map: MutableMap<String, String> = HashMap()
        if (documentedData.containsKey(DOCUMENTED_HEIGHT_TAG)) {
            map[DOCUMENTED_HEIGHT_TAG] = documentedData[DOCUMENTED_HEIGHT_TAG]!!
        }
        if (documentedData.containsKey(DOCUMENTED_WIDTH_TAG)) {
            map[DOCUMENTED_WIDTH_TAG] = documentedData[DOCUMENTED_WIDTH_TAG]!!
        }
        if (documentedData.containsKey(DOCUMENTED_LAT_TAG)) {
            map[DOCUMENTED_LAT_TAG] = documentedData[DOCUMENTED_LAT_TAG]!!
        }
        if (documentedData.containsKey(DOCUMENTED_LONG_TAG)) {
            map[DOCUMENTED_LONG_TAG] = documentedData[DOCUMENTED_LONG_TAG]!!
        }
        return map
    }

    /**
     * Produces one insert per map entry, with the key stored as exif_tag_hex unchanged; an empty
     * map gives an empty list.
     */
    private fun buildUpsertExifOperation(resourceId: String, exifMap: Map<String, String>): List<ContentProviderOperationWrapper> {
        val list: MutableList<ContentProviderOperationWrapper> = java.util.ArrayList(exifMap.size)
        for ((exifTag, exifValue) in exifMap) {
            list.add(
                ContentProviderOperationWrapper(
                    "INSERT EXIF for $resourceId->$exifValue",
                    ContentProviderOperation.newInsert(
                        Contract.getResourceExifUpsertUri(
                            accountId
                        )
                    )
                        .withValue("resource_id", resourceId)
                        .withValue("exif_tag_hex", exifTag)
                        .withValue("exif_value", exifValue)
                        .build()
                )
            )
        }
        return list
    }

    /**
     * Resets the synced state from the stored contents, but only for listings that expect
     * children; metaETag may still be null here if parseResponse never ran.
     */
    override fun rollbackSync(context: Context) {
        if (expectingChildNodes()) {
            ResourceHelper.updateSyncedStatusByContents(context.contentResolver, resourceId, metaETag, accountId)
        }
    }

    /**
     * Returning false skips mount removal, the child diff, all synced-status updates in
     * syncLocalDB, and the work in rollbackSync.
     */
    protected open fun expectingChildNodes(): Boolean = true

    /**
     * Reads the fields in writeToParcel's order; eTagResolution is restored by its ordinal index.
     */
    constructor(parcel: Parcel) : super(parcel) {
        metaETag = parcel.readString()
        externalFolder = File(parcel.readString())
        eTagResolution = ETagResolution.values()[parcel.readInt()]
    }
}
