/*
 * Looks up and changes resources of the currently selected online-storage account. Reads go to the
 * local store, through a ContentResolver query or ResourceHelper. Writes (trash, delete, rename,
 * description) go through the account's REST client. getResource reads the local copy first and
 * syncs from the server only when none is usable, while getResourceFlowable emits the local copy
 * and then always syncs. Each method reads the selected account when it is called, so results
 * follow whichever account is selected at that moment.
 */
package com.meltarix.portal.android.onlinestorage.resource

import android.content.Context
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.CoroutineContext

open class ResourceRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val context: Context,
    private val resourceHelper: ResourceHelper,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO
) {
    /**
     * Returns an empty string when no account is selected, no row matches or the query throws;
     * exceptions are logged and not rethrown.
     */
    fun getResourceName(resourceId: String): String {
        val account = onlineStorageAccountManager.selectedAccount
        var representativeName = ""

        if (account != null) {
            try {
                context.contentResolver.query(
                    Contract.getBaseResourceUri(account.accountId),
                    arrayOf("name"),
                    "resourceURI = ?",
                    arrayOf(resourceId),
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Only the first matching row is read; index 0 is "name" because it is the
                        // only projected column.
                        representativeName = cursor.getString(0)
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Could not get resource name")
            }
        }
        return representativeName
    }

    /**
     * Does nothing when no account is selected or its client is null. All ids go in one request
     * under the parent of the first resource, so callers must pass items sharing that parent; an
     * empty iterable sends a null parent and an empty id array.
     */
    fun moveToTrash(resources: Iterable<ResourceBasic>) {
        val account = onlineStorageAccountManager.selectedAccount
        if (account != null) {
            account.restFsClient?.performMoveToTrash(
                resources.firstOrNull()?.parentResourceId,
                resources.map { it.resourceId }.toTypedArray()
            )
        }
    }

    /**
     * Runs the blocking trash request on ioDispatcher, which is Dispatchers.IO unless another
     * context was passed to the constructor.
     */
    suspend fun moveToTrashWithIoContext(resources: Iterable<ResourceBasic>) = withContext(ioDispatcher) {
        moveToTrash(resources)
    }

    /**
     * A resource already in trash is deleted permanently, any other is moved to trash. Unlike
     * moveToTrash, this throws a NullPointerException when no account is selected.
     */
    suspend fun moveToTrashOrDelete(resource: ResourceBasic) {
        withContext(ioDispatcher) {
            if (isInsideTrash(resource)) {
                onlineStorageAccountManager.selectedAccount!!.restFsClient.performDeleteFromTrash(
                    resource.resourceId
                )
            } else {
                onlineStorageAccountManager.selectedAccount!!.restFsClient.performMoveToTrash(
                    resource.parentResourceId,
                    listOf(resource.resourceId).toTypedArray()
                )
            }
        }
    }

    private fun isInsideTrash(resource: ResourceBasic): Boolean {
        // Only the direct parent is compared with the trash alias, so a child of a folder that is
        // itself in trash counts as outside trash.
        return resource.parentResourceId == SmartDriveCommunicator.getAliases().trash
    }

    @Throws(SmartDriveException::class)
    fun rename(resource: Resource, newName: String) {
        val account = onlineStorageAccountManager.selectedAccount
        if (account != null) {
            // The conflict check skips the resource's own id, so renaming to its current name does
            // not throw.
            if (ResourceHelper.hasNameConflictsExcludingSelf(
                    context.contentResolver,
                    resource.parentResourceId,
                    resource.resourceId,
                    newName,
                    account.accountId
                )
            ) {
                throw SmartDriveException(ErrorType.GENERAL_FILE_NAME_CONFLICT)
            }

            account.restFsClient.performRename(resource.resourceId, resource.parentResourceId, newName)
        }
    }

    @Throws(SmartDriveException::class)
    fun updateDescription(resource: Resource, newDescription: String) {
        onlineStorageAccountManager.selectedAccount!!.restFsClient.performUpdateDescription(
            resource.resourceId, newDescription
        )
    }

    /**
     * The work runs when the Single is subscribed, on the subscriber's scheduler. A local hit
     * returns with no network call; a non-network SmartDriveException surfaces as the Single's
     * error.
     */
    fun getResource(resourceId: String): Single<Result<Resource, Exception>> {
        return Single.fromCallable {
            val resource = getResourceFromDb(resourceId)
            if (resource != null) {
                Result.Success(resource)
            } else {
                getResourceResultFromApi(resourceId)
            }
        }
    }

    fun getResourceFlowable(resourceId: String): Flowable<Result<Resource, Exception>> {
        val resourceFromDb = Maybe.create<Result<Resource, Exception>> { emitter ->
            val dbResource = getResourceFromDb(resourceId)
            if (dbResource != null) {
                emitter.onSuccess(Result.Success(dbResource))
            } else {
                emitter.onComplete()
            }
        }

        val resourceFromApi = Maybe.fromCallable {
            getResourceResultFromApi(resourceId)
        }

        // concatWith subscribes to the API source after the database source ends. With a local
        // row, two items are emitted, first the cached resource and then the synced one; without
        // it, only the API result is emitted.
        return resourceFromDb.concatWith(resourceFromApi)
    }


    @Throws(SmartDriveException::class)
    private fun getResourceResultFromApi(resourceId: String): Result<Resource, Exception> {
        var resourceFromApiResult: Result<Resource, Exception>
        try {
            val resourceFromApi = getResourceFromApi(resourceId)
            if (resourceFromApi != null) {
                resourceFromApiResult = Result.Success(resourceFromApi)
            } else {
                // The sync returned normally, but no usable row could be read afterwards.
                resourceFromApiResult = Result.Error(IOException("Couldn't get resource after sync"))
            }
        } catch (ex: SmartDriveException) {
            // Network failures become a Result.Error value so callers can handle them without an
            // error signal; any other type is rethrown.
            if (ex.type.isNetworkException) {
                resourceFromApiResult = Result.Error(ex)
            } else {
                throw ex
            }
        }

        return resourceFromApiResult
    }

    private fun getResourceFromDb(resourceId: String): Resource? {
        val resource = resourceHelper.getResourceById(resourceId, onlineStorageAccountManager.selectedAccountId)

        // A row whose parentResourceId StringUtils.isEmpty reports as empty is treated as absent,
        // which sends getResource on to the API.
        return if (StringUtils.isEmpty(resource?.parentResourceId)) null else resource
    }

    @Throws(SmartDriveException::class)
    private fun getResourceFromApi(resourceId: String): Resource? {
        // The sync result is not used here; the resource is read back from the local store
        // afterwards, so a non-null return depends on the sync having written it there.
        onlineStorageAccountManager.selectedAccount!!.restFsClient
            .performResourceSync(null, resourceId, null)

        return resourceHelper.getResourceById(resourceId, onlineStorageAccountManager.selectedAccountId)
    }
}
