package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.loader.content.Loader
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ETagResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseDailyAggregation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeoSearchSuggestionsAggregation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePagedSearch
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseSearch
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateContainerOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateSingleFileOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.JsonRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.ListOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.OverwriteFileOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UpdateDescriptionOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.JsonBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * The RestFS client of an account. Listings and changes are stored in the local store, which
 * the screens read; searches and connected shares are read from the server only.
 *
 * Server paths (relative to the RestFS entry point): `<id>` (list, rename, delete),
 * `<id>/children` (create, move, copy; empty the trash with DELETE), `<id>/properties`,
 * `<id>/overwrite`, `search` (`view=properties` for property searches), `search/geo`, `timeline`,
 * `timeline/daily`, `connectedshares[/<hash>]`.
 */
class FullRestFSClientImpl(private val smartDriveCommunicator: SmartDriveCommunicator) : RestFSClient {

    lateinit var context: Context

    lateinit var directories: Directories

    lateinit var resourceHelper: ResourceHelper

    private val accountId get() = smartDriveCommunicator.accountId

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun getAliases(): Userinfo.Aliases =
        smartDriveCommunicator.getLastUserInfo()?.takeIf { it.aliasMap != null }?.getAliases()
            ?: SmartDriveCommunicator.getAliases()

    override fun loadContainer(resourceId: String): Loader<Cursor> =
        ContainerCursorLoader(context, accountId, resourceId, generateOrderBy(getCurrentSortOrder(resourceId))) {
            smartDriveCommunicator.performOperation(listOperation(it, null, ETagResolution.ETAG_FROM_DB_AS_FALLBACK, false))
        }

    override fun performResourceSync(parentResourceId: String?, resourceId: String, eTag: String?): ResponseInfo? =
        performResourceSync(parentResourceId, resourceId, eTag, false)

    override fun performResourceSync(
        parentResourceId: String?,
        resourceId: String,
        eTag: String?,
        isAutomaticOperation: Boolean
    ): ResponseInfo? {
        val operation = listOperation(resourceId, eTag, ETagResolution.ETAG_FROM_CALLER_ONLY, isAutomaticOperation)
        smartDriveCommunicator.performOperation(operation)
        return operation.result
    }

    override fun performContainerSync(resourceId: String, eTag: String?): ResponseInfo? =
        performResourceSync(null, resourceId, eTag, false)

    override fun getContainerContentUri(resourceId: String): Uri =
        Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath(resourceId).build()

    private fun listOperation(resourceId: String, eTag: String?, resolution: ETagResolution, isAutomatic: Boolean) =
        ListOperation(resourceId, eTag, resolution, accountId, directories.moduleFilesDir, isAutomatic)

    override fun requestCreateContainer(parentResourceId: String, name: String) {
        BACKGROUND.execute {
            try {
                if (createContainer(parentResourceId, name, false) == null) {
                    Timber.w("Folder name %s is taken", name)
                }
            } catch (e: SmartDriveException) {
                Timber.w(e, "Creating folder %s failed", name)
            }
        }
    }

    override fun createContainer(
        parentResourceId: String,
        name: String,
        isAutomaticOperation: Boolean
    ): Map<String, ResponsePartialInfoCompact>? {
        val operation = CreateContainerOperation(accountId, parentResourceId, name, isAutomaticOperation)
        smartDriveCommunicator.performOperation(operation)
        return if (operation.isConflicted) null else operation.result
    }

    override fun performRename(resourceId: String, parentResourceId: String, newName: String) {
        performPatch(RESOURCE_PATH, resourceId, mapOf("name" to newName))
        updateLocalResource(resourceId, "name", newName)
    }

    /** A PATCH answered with one part per resource; a failed part throws. */
    private fun performPatch(path: String, resourceId: String, body: Map<String, Any?>) {
        val operation = JsonRestFSOperation<Map<String, ResponsePartialInfoCompact>>(
            path, AbstractRestFSOperation.Method.PATCH, accountId, resourceId,
            { it.constructMapType(Map::class.java, String::class.java, ResponsePartialInfoCompact::class.java) },
            JsonBodyBuilder(body)
        )
        smartDriveCommunicator.performOperation(operation)
        throwFailedPart(operation.result)
    }

    /** The first failed part of a multi-status answer as the error the screens show. */
    private fun throwFailedPart(parts: Map<String, ResponsePartialInfoCompact>?) {
        parts?.values?.firstOrNull { (it.statusCode ?: 0) >= 400 }?.let { failed ->
            val status = failed.statusCode ?: 0
            throw SmartDriveException(
                if (status == 409) ErrorType.GENERAL_FILE_NAME_CONFLICT else ErrorType.fromHttpStatus(status),
                failed.reason
            )
        }
    }

    override fun performUpdateDescription(resourceId: String, description: String?) {
        smartDriveCommunicator.performOperation(UpdateDescriptionOperation(resourceId, description, accountId))
    }

    override fun performMoveToTrash(parentResourceId: String?, resourceIds: Array<String>) {
        val operation = MoveResourcesOperation(accountId, getAliases().trash, resourceIds)
        smartDriveCommunicator.performOperation(operation)
        throwFailedPart(operation.result)
        EventBus.getDefault().post(OperationFinishedEvent(operation))
    }

    override fun performDeleteFromTrash(resourceId: String) {
        smartDriveCommunicator.performOperation(
            JsonRestFSOperation<Any>(RESOURCE_PATH, AbstractRestFSOperation.Method.DELETE, accountId, resourceId, { null })
        )
        ResourceHelper.buildBaseResourceUri(resourceId, accountId)?.let { context.contentResolver.delete(it, null, null) }
    }

    override fun requestEmptyTrash() {
        BACKGROUND.execute {
            try {
                val trash = getAliases().trash
                smartDriveCommunicator.performOperation(
                    JsonRestFSOperation<Any>(CHILDREN_PATH, AbstractRestFSOperation.Method.DELETE, accountId, trash, { null })
                )
                deleteLocalChildren(trash)
            } catch (e: SmartDriveException) {
                Timber.w(e, "Emptying the trash failed")
            }
        }
    }

    private fun deleteLocalChildren(containerId: String) {
        val resolver = context.contentResolver
        val childIds = ArrayList<String>()
        ResourceHelper.queryContainerResourcesWithMetadata(resolver, containerId, null, accountId)?.use { cursor ->
            val index = cursor.getColumnIndex("resourceURI")
            while (cursor.moveToNext()) childIds.add(cursor.getString(index))
        }
        childIds.forEach { id -> ResourceHelper.buildBaseResourceUri(id, accountId)?.let { resolver.delete(it, null, null) } }
    }

    private fun updateLocalResource(resourceId: String, column: String, value: String) {
        val values = android.content.ContentValues()
        values.put(column, value)
        ResourceHelper.buildBaseResourceUri(resourceId, accountId)?.let { context.contentResolver.update(it, values, null, null) }
    }

    override fun performCreateUploadUriForFile(
        parentResourceId: String?,
        file: UploadFile,
        lastModified: String?,
        isChunkUpload: Boolean,
        isAutomaticOperation: Boolean
    ): String {
        val operation = CreateSingleFileOperation(
            parentResourceId, file.name, file.length(), lastModified, false, isChunkUpload, isAutomaticOperation, accountId
        )
        smartDriveCommunicator.performOperation(operation)
        return when {
            operation.isConflicted -> throw SmartDriveException(ErrorType.NETWORK_RESPONSE_CONFLICT)
            operation.isFailed || operation.uploadResource == null ->
                throw SmartDriveException(ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR, "File entry not created")
            else -> operation.uploadResource.uploadUri
                ?: throw SmartDriveException(ErrorType.GENERAL_ILLEGAL_TRANSFER_URL, "No upload URL")
        }
    }

    override fun performCreateUploadUriToOverwriteResource(
        resourceId: String?,
        fileSize: Long,
        isChunkUpload: Boolean,
        isAutomaticOperation: Boolean
    ): String {
        val operation = OverwriteFileOperation(resourceId, fileSize, isChunkUpload, accountId, isAutomaticOperation)
        smartDriveCommunicator.performOperation(operation)
        return operation.result?.uploadURI
            ?: throw SmartDriveException(ErrorType.GENERAL_ILLEGAL_TRANSFER_URL, "No upload URL")
    }

    override fun isFileInDirectory(folderResourceId: String?, cdash64: String?): Boolean {
        if (folderResourceId == null || cdash64 == null) return false
        val result = pagedSearch(
            SEARCH_PATH,
            mapOf("parent" to folderResourceId, "cdash64" to cdash64, "max" to "1"),
            false
        )
        return result is ResponsePagedSearch.Result && result.hitCount > 0
    }

    override fun setCustomProperties(resourceId: String, backupFolderIndex: Int) {
        performPatch(PROPERTIES_PATH, resourceId, mapOf("ui:client" to mapOf("backupfolderindex" to backupFolderIndex)))
    }

    /** Folders in the root that carry a backup folder index. */
    override fun searchForRootBackupFolder(): List<ResponseSearch>? =
        backupFolderSearch(mapOf("parent" to getAliases().root, "type" to "CONTAINER", "view" to "properties"))
            ?.filter { it.uiClient?.index != null }

    override fun searchForBackupFolders(rootFolderResourceId: String, backupSubfolderName: String): List<ResponseSearch>? =
        backupFolderSearch(
            mapOf("parent" to rootFolderResourceId, "q" to backupSubfolderName, "type" to "CONTAINER", "view" to "properties")
        )

    private fun backupFolderSearch(query: Map<String, String>): List<ResponseSearch>? {
        val operation = JsonRestFSOperation<PagedResults<ResponseSearch>>(
            SEARCH_PATH, AbstractRestFSOperation.Method.GET, accountId, "",
            { it.constructParametricType(PagedResults::class.java, ResponseSearch::class.java) },
            query = query,
            isAutomaticOperation = true
        )
        smartDriveCommunicator.performOperation(operation)
        return operation.result?.results
    }

    override fun performFileSearch(searchPhrase: String, folderResourceId: String?): List<ResponseInfo>? {
        val query = LinkedHashMap<String, String>()
        query["q"] = searchPhrase
        folderResourceId?.let { query["parent"] = it }
        return (pagedSearch(SEARCH_PATH, query, false) as? ResponsePagedSearch.Result)?.results ?: emptyList()
    }

    override fun performGetPhotoTimeline(
        offset: Int,
        pageSize: Int,
        serverCreationTimeRangeTo: Long,
        timelineSearchParams: TimelineSearchParams
    ): ResponsePagedSearch? {
        val query = timelineQuery(serverCreationTimeRangeTo, timelineSearchParams)
        query["offset"] = offset.toString()
        query["max"] = pageSize.toString()
        return pagedSearch(TIMELINE_PATH, query, false)
    }

    override fun performGetDailyAggregationPhotoTimeline(
        serverCreationTimeRangeTo: Long,
        timelineSearchParams: TimelineSearchParams
    ): ResponseDailyAggregation? {
        val operation = JsonRestFSOperation<ResponseDailyAggregation>(
            TIMELINE_AGGREGATION_PATH, AbstractRestFSOperation.Method.GET, accountId, "",
            { it.constructType(ResponseDailyAggregation::class.java) },
            query = timelineQuery(serverCreationTimeRangeTo, timelineSearchParams)
        )
        smartDriveCommunicator.performOperation(operation)
        return operation.result
    }

    override fun performSearchLatestByCreationDateResource(eTag: String?): ResponsePagedSearch {
        val operation = pagedSearchOperation(TIMELINE_PATH, mapOf("offset" to "0", "max" to "1"), false)
        operation.oldETag = eTag
        smartDriveCommunicator.performOperation(operation)
        return toPagedSearch(operation) ?: ResponsePagedSearch.Empty(operation.headerETag.orEmpty())
    }

    override fun getGeoSearchSuggestions(query: String): ResponseGeoSearchSuggestionsAggregation? {
        val operation = JsonRestFSOperation<ResponseGeoSearchSuggestionsAggregation>(
            GEO_PATH, AbstractRestFSOperation.Method.GET, accountId, "",
            { it.constructType(ResponseGeoSearchSuggestionsAggregation::class.java) },
            query = mapOf("q" to query)
        )
        smartDriveCommunicator.performOperation(operation)
        return operation.result
    }

    private fun timelineQuery(serverCreationTimeRangeTo: Long, params: TimelineSearchParams): MutableMap<String, String> {
        val query = LinkedHashMap<String, String>()
        query["to"] = serverCreationTimeRangeTo.toString()
        query["mediaType"] = params.mediaType.name
        params.fromYear?.let { query["fromYear"] = it.toString() }
        params.toYear?.let { query["toYear"] = it.toString() }
        params.geoSearchByText?.let { query["geo"] = it }
        params.geoSearchByIds?.takeIf { it.isNotEmpty() }?.let { searches ->
            query["geoIds"] = searches.joinToString(",") { it.id }
        }
        params.searchPhrase?.let { query["q"] = it }
        return query
    }

    private fun pagedSearchOperation(path: String, query: Map<String, String>, isAutomatic: Boolean) =
        JsonRestFSOperation<ResponsePagedSearch.Result>(
            path, AbstractRestFSOperation.Method.GET, accountId, "",
            { it.constructType(ResponsePagedSearch.Result::class.java) },
            query = query,
            isAutomaticOperation = isAutomatic
        )

    private fun pagedSearch(path: String, query: Map<String, String>, isAutomatic: Boolean): ResponsePagedSearch? {
        val operation = pagedSearchOperation(path, query, isAutomatic)
        smartDriveCommunicator.performOperation(operation)
        return toPagedSearch(operation)
    }

    /** 304 gives NotModified, no hits Empty, else the result with the answer's ETag. */
    private fun toPagedSearch(operation: JsonRestFSOperation<ResponsePagedSearch.Result>): ResponsePagedSearch? {
        val eTag = operation.headerETag.orEmpty()
        if (operation.statusCode == HTTP_NOT_MODIFIED) return ResponsePagedSearch.NotModified(eTag)
        val result = operation.result ?: return null
        return if (result.hitCount == 0) ResponsePagedSearch.Empty(eTag) else result.copy(eTag = eTag)
    }

    override fun performGetConnectedShares(): List<ResponseConnectedShare> {
        val operation = JsonRestFSOperation<List<ResponseConnectedShare>>(
            CONNECTED_SHARE_PATH, AbstractRestFSOperation.Method.GET, accountId, "",
            { it.constructCollectionType(List::class.java, ResponseConnectedShare::class.java) }
        )
        smartDriveCommunicator.performOperation(operation)
        return operation.result.orEmpty()
    }

    override fun performCreateConnectedShare(share: ConnectedShare) {
        smartDriveCommunicator.performOperation(
            JsonRestFSOperation<Any>(
                CONNECTED_SHARE_PATH, AbstractRestFSOperation.Method.POST, accountId, "", { null },
                JsonBodyBuilder(connectedShareBody(share))
            )
        )
    }

    override fun performUpdateConnectedShare(share: ConnectedShare) {
        smartDriveCommunicator.performOperation(
            JsonRestFSOperation<Any>(
                "$CONNECTED_SHARE_PATH/${share.shareHash}", AbstractRestFSOperation.Method.PATCH, accountId, "", { null },
                JsonBodyBuilder(connectedShareBody(share))
            )
        )
    }

    override fun performDeleteConnectedShares(shareHash: String) {
        smartDriveCommunicator.performOperation(
            JsonRestFSOperation<Any>(
                "$CONNECTED_SHARE_PATH/$shareHash", AbstractRestFSOperation.Method.DELETE, accountId, "", { null }
            )
        )
    }

    private fun connectedShareBody(share: ConnectedShare): Map<String, Any?> = mapOf(
        "owner" to share.ownerName,
        "guestToken" to share.shareHash,
        "resourceType" to share.resourceType,
        "name" to share.name,
        "hasPin" to share.hasPin,
        "shareExpirationMillis" to share.shareExpirationMillis,
        "shareCreationMillis" to share.shareCreationMillis,
        "permission" to mapOf(
            "writable" to share.writable,
            "readable" to share.readable,
            "deletable" to share.deletable
        )
    )

    override fun getCurrentSortOrder(resourceId: String): SortOrder =
        SortOrder.fromString(sortPreferences().getString(SORT_ORDER_PREFIX + resourceId, null))
            ?: SortOrder.DEFAULT_SORT_ORDER

    override fun storeSortOrder(resourceId: String, sortOrder: SortOrder) {
        sortPreferences().edit().putString(SORT_ORDER_PREFIX + resourceId, sortOrder.value).apply()
    }

    private fun sortPreferences() = ModuleSharedPrefsRegistry.getAccountPrefs(accountId, context)

    override fun generateOrderBy(sortOrder: SortOrder?): String {
        val order = sortOrder ?: SortOrder.DEFAULT_SORT_ORDER
        val direction = if (order.isAscending) "ASC" else "DESC"
        val column = when (order) {
            SortOrder.NAME_ASC, SortOrder.NAME_DESC -> "UPPER(name) COLLATE LOCALIZED"
            SortOrder.MODIFICATION_DATE_ASC, SortOrder.MODIFICATION_DATE_DESC -> "modificationMillis"
            SortOrder.SIZE_ASC, SortOrder.SIZE_DESC -> "size"
            SortOrder.TYPE_ASC, SortOrder.TYPE_DESC -> "mimetype"
            SortOrder.CREATION_DATE_ASC, SortOrder.CREATION_DATE_DESC -> "creationMillis"
        }
        // Folders ("ALIASCONTAINER", "CONTAINER") sort before files ("FILE").
        return "resourceType ASC, $column $direction"
    }

    private companion object {
        const val RESOURCE_PATH = AbstractRestFSOperation.RESOURCE_ID_PLACEHOLDER
        const val CHILDREN_PATH = AbstractRestFSOperation.RESOURCE_ID_PLACEHOLDER + "/children"
        const val PROPERTIES_PATH = AbstractRestFSOperation.RESOURCE_ID_PLACEHOLDER + "/properties"
        const val SEARCH_PATH = "search"
        const val TIMELINE_PATH = "timeline"
        const val TIMELINE_AGGREGATION_PATH = "timeline/daily"
        const val GEO_PATH = "search/geo"
        const val CONNECTED_SHARE_PATH = "connectedshares"
        const val SORT_ORDER_PREFIX = "sort_order_"
        const val HTTP_NOT_MODIFIED = 304

        val BACKGROUND: ExecutorService = Executors.newSingleThreadExecutor()
    }
}
