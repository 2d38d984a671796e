package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.Scope
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * The cloud files for the documents provider: folder contents are served from the local store at
 * once and refreshed from the server in the background, after which the picker is told to query
 * again.
 */
class ResourcesRepository(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    @Suppress("unused") private val resourceHelper: ResourceHelper,
    @CoroutineScopeQualifier(scope = Scope.Main) private val mainScope: CoroutineScope,
    @Dispatcher(uipDispatcher = UipDispatchers.IO) private val ioDispatcher: CoroutineContext
) {

    /** When each folder was last fetched from the server (elapsed realtime). */
    private val lastRefresh = ConcurrentHashMap<String, Long>()

    fun getDirectoryContents(notifyUri: Uri, accountId: String, resourceId: String, sort: String?): Iterable<Resource> {
        val account = AccountId(accountId)
        val children = ArrayList<Resource>()
        ResourceHelper.queryContainerResourcesWithMetadata(context.contentResolver, resourceId, sort, account)?.use { cursor ->
            while (cursor.moveToNext()) {
                children.add(Resource(cursor))
            }
        }
        refreshInBackground(account, resourceId, notifyUri)
        return children
    }

    fun isRoot(resourceId: String): Boolean = resourceId == SmartDriveCommunicator.getAliases().root

    fun getResourceFromDb(accountId: String, resourceId: String): Resource? {
        val uri = ResourceHelper.buildBaseResourceUri(resourceId, AccountId(accountId)) ?: return null
        return context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) Resource(cursor) else null
        }
    }

    /**
     * The resource from the local store, or fetched from the server when it is not stored yet.
     */
    fun getResource(accountId: String, resourceId: String): Result<Resource, Throwable> = try {
        val resource = getResourceFromDb(accountId, resourceId) ?: run {
            restFsClient(AccountId(accountId)).performResourceSync(null, resourceId, null)
            getResourceFromDb(accountId, resourceId)
        }
        if (resource != null) {
            Result.Success(resource)
        } else {
            Result.Error(SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND, "Resource $resourceId not found"))
        }
    } catch (e: SmartDriveException) {
        Result.Error(e)
    }

    private fun refreshInBackground(accountId: AccountId, resourceId: String, notifyUri: Uri) {
        val key = "$accountId/$resourceId"
        val now = SystemClock.elapsedRealtime()
        val previous = lastRefresh[key]
        if (previous != null && now - previous < REFRESH_INTERVAL_MILLIS) return
        lastRefresh[key] = now
        mainScope.launch(ioDispatcher) {
            try {
                restFsClient(accountId).performResourceSync(null, resourceId, null)
                context.contentResolver.notifyChange(notifyUri, null)
            } catch (e: SmartDriveException) {
                Timber.w(e, "Refreshing a folder for the documents provider failed")
            }
        }
    }

    private fun restFsClient(accountId: AccountId) =
        onlineStorageAccountManager.getAccount(accountId)?.restFsClient
            ?: throw SmartDriveException(ErrorType.UNKNOWN, "Account is removed")

    private companion object {
        const val REFRESH_INTERVAL_MILLIS = 30_000L
    }
}
