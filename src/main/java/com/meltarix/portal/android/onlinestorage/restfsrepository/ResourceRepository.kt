package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UiGeo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.JsonRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The injectable form of [com.meltarix.portal.android.onlinestorage.resource.ResourceRepository]
 * (its calls run on the injected IO dispatcher), with the trash and geo calls added.
 */
class ResourceRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val context: Context,
    resourceHelper: ResourceHelper,
    @Dispatcher(uipDispatcher = UipDispatchers.IO) private val ioDispatcher: CoroutineContext
) : com.meltarix.portal.android.onlinestorage.resource.ResourceRepository(
    onlineStorageAccountManager, context, resourceHelper, ioDispatcher
) {

    /** Empties the trash of the selected account. */
    @Throws(SmartDriveException::class)
    suspend fun emptyTrash() = withContext(ioDispatcher) {
        val account = onlineStorageAccountManager.selectedAccount ?: return@withContext
        val trash = account.restFsClient.getAliases().trash
        account.smartDriveCommunicator.performOperation(
            JsonRestFSOperation<Any>(
                AbstractRestFSOperation.RESOURCE_ID_PLACEHOLDER + "/children",
                AbstractRestFSOperation.Method.DELETE, account.accountId, trash, { null }
            )
        )
        val resolver = context.contentResolver
        val childIds = ArrayList<String>()
        ResourceHelper.queryContainerResourcesWithMetadata(resolver, trash, null, account.accountId)?.use { cursor ->
            val index = cursor.getColumnIndex("resourceURI")
            while (cursor.moveToNext()) childIds.add(cursor.getString(index))
        }
        childIds.forEach { id ->
            ResourceHelper.buildBaseResourceUri(id, account.accountId)?.let { resolver.delete(it, null, null) }
        }
    }

    /** Deletes the resources, which lie in the trash, for good. */
    @Throws(SmartDriveException::class)
    suspend fun deleteFromTrash(resources: Collection<Resource>) = withContext(ioDispatcher) {
        val account = onlineStorageAccountManager.selectedAccount ?: return@withContext
        resources.forEach { account.restFsClient.performDeleteFromTrash(it.resourceId) }
    }

    /** The address the server resolved for a photo's location ("ui:geo" of the resource). */
    @Throws(SmartDriveException::class)
    fun getResourceGeo(resourceId: String): UiGeo {
        val account = onlineStorageAccountManager.selectedAccount
            ?: throw SmartDriveException(ErrorType.UNKNOWN, "Account is removed")
        val operation = JsonRestFSOperation<UiGeo>(
            AbstractRestFSOperation.RESOURCE_ID_PLACEHOLDER + "/geo",
            AbstractRestFSOperation.Method.GET, account.accountId, resourceId,
            { it.constructType(UiGeo::class.java) }
        )
        account.smartDriveCommunicator.performOperation(operation)
        return operation.result ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
    }
}
