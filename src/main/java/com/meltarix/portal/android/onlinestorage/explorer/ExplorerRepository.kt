package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The folders of the selected account: their content as the local RestFS store holds it (updated
 * whenever the store changes), the sync of a folder with the server, its sort order, and new
 * folders.
 */
class ExplorerRepository(
    private val accountManager: OnlineStorageAccountManager,
    private val resourceHelper: ResourceHelper,
    private val contentObserverToRxJavaConverter: ContentObserverToRxJavaConverter,
    private val resourceListSorter: ResourceListSorter,
    private val ioDispatcher: CoroutineContext
) {

    /**
     * The children of the folder, sorted, read again from the local store after each change of
     * the store. Empty without a selected account.
     */
    fun observeFolderContent(folderId: String, sortOrder: SortOrder): Flow<List<Resource>> {
        val accountId = accountManager.selectedAccountId ?: return emptyFlow()
        return contentObserverToRxJavaConverter.observeChanges(Contract.getURI(accountId))
            .asFlow()
            .map {
                val children = ResourceHelper.queryContainerResourcesWithMetadata(
                    contentObserverToRxJavaConverter.contentResolver,
                    folderId,
                    null,
                    accountId
                )?.use { cursor ->
                    val list = ArrayList<Resource>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(Resource(cursor))
                    }
                    list
                } ?: emptyList()
                resourceListSorter.getSortedList(children, sortOrder)
            }
            .flowOn(ioDispatcher)
    }

    /**
     * Asks the server for the folder and its children; the answer goes into the local store,
     * which makes [observeFolderContent] emit again. The eTag the folder's content was last synced
     * at goes along, so an unchanged folder is not sent again.
     */
    @Throws(SmartDriveException::class)
    suspend fun syncFolder(folderId: String) = withContext(ioDispatcher) {
        val account = selectedAccount()
        val syncedETag = resourceHelper.getResourceById(folderId, account.accountId)?.syncedETag
        account.restFsClient.performResourceSync(null, folderId, syncedETag)
        Unit
    }

    suspend fun getSortOrder(folderId: String): SortOrder = withContext(ioDispatcher) {
        accountManager.selectedAccount?.restFsClient?.getCurrentSortOrder(folderId)
            ?: SortOrder.DEFAULT_SORT_ORDER
    }

    /**
     * Creates a folder of that name in the parent folder. A name already taken in the parent
     * fails with [ErrorType.GENERAL_FILE_NAME_CONFLICT].
     */
    @Throws(SmartDriveException::class)
    suspend fun createFolder(parentFolderId: String, name: String) = withContext(ioDispatcher) {
        val account = selectedAccount()
        if (ResourceHelper.hasNameConflicts(contentObserverToRxJavaConverter.contentResolver, parentFolderId, name, account.accountId)) {
            throw SmartDriveException(ErrorType.GENERAL_FILE_NAME_CONFLICT)
        }
        account.restFsClient.createContainer(parentFolderId, name, false)
            ?: throw SmartDriveException(ErrorType.GENERAL_FILE_NAME_CONFLICT)
        Unit
    }

    private fun selectedAccount() = accountManager.selectedAccount
        ?: throw IllegalStateException("No account selected")
}
