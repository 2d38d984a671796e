package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context
import android.database.Cursor
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateShareOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.JsonRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.SharesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.JsonBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.Collator
import timber.log.Timber

/**
 * The selected account's own shares: made, read, changed and stopped on the server (RestFS
 * `<resource>/share` and `share/<token>`), and listed from the local store, which every call that
 * changes shares brings up to date by reading all shares again (`share`).
 *
 * A share's id is the id its `shareURI` converts to; its last segment is the share token.
 */
class SharesRepository(
    private val resourceHelper: ResourceHelper,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val context: Context,
    private val repositoryHelper: RepositoryHelper,
) {

    private val shareExpirityDecider = ShareExpirityDecider()

    /** Makes a share link for the resource (a year long, readable, without PIN). */
    fun createShare(resource: Resource): Result<ShareDetail, Exception> = try {
        val account = repositoryHelper.selectedAccount()
        val operation = CreateShareOperation(account.accountId, resource.resourceId, resource.name)
        account.smartDriveCommunicator.performOperation(operation)
        val created = operation.result?.values?.firstOrNull()
        val entity = created?.entity
        if (entity == null || (created.statusCode ?: HTTP_CREATED) !in HTTP_SUCCESS) {
            Result.Error(SmartDriveException(ErrorType.fromHttpStatus(created?.statusCode ?: 0), "Share not created"))
        } else {
            syncShares()
            Result.Success(entity.toShareDetail(resource.resourceId))
        }
    } catch (e: SmartDriveException) {
        Result.Error(e)
    }

    /** The share of the resource as the server has it now; an Error when it isn't shared. */
    fun getShareDetailSingle(resourceId: String): Single<Result<ShareDetail, Exception>> =
        Single.fromCallable<Result<ShareDetail, Exception>> {
            try {
                val share = syncShares().firstOrNull { it.resourceURI == resourceId }
                if (share == null) {
                    Result.Error(SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND, "$resourceId is not shared"))
                } else {
                    Result.Success(share.toShareDetail(resourceId))
                }
            } catch (e: SmartDriveException) {
                Result.Error(e)
            }
        }

    fun getShareDetail(resourceId: String): Single<ShareDetail> =
        getShareDetailSingle(resourceId).map { result ->
            when (result) {
                is Result.Success -> result.data
                is Result.Error -> throw result.error
            }
        }

    /**
     * Sends the share's permissions, expiry (-1 for none) and, when set, its new PIN.
     */
    fun updateShare(shareDetail: ShareDetail): Completable = Completable.fromAction {
        val body = LinkedHashMap<String, Any?>()
        shareDetail.pin?.let { body["pin"] = it }
        body["expirationMillis"] = shareDetail.expirationDate ?: NO_EXPIRATION
        body["permission"] = mapOf(
            "writable" to shareDetail.writable,
            "notificationsEnabled" to shareDetail.notificationsEnabled,
        )
        runOnShare(shareId(shareDetail), AbstractRestFSOperation.Method.PATCH, body)
        syncShares()
    }.subscribeOn(Schedulers.io())

    fun stopSharing(resourceId: String, parentResourceId: String): Completable = Completable.fromAction {
        deleteSharesOf(listOf(resourceId))
    }.subscribeOn(Schedulers.io())

    /** Emits once at once and again whenever the local store of the account changes. */
    fun observeDatabaseUpdates(): Flowable<Any> = repositoryHelper.observeLocalStore()

    /**
     * The account's shared resources from the local store: the active ones, then the expired ones,
     * each group under its section and ordered by name; a group without shares has no section.
     */
    fun getSharesWithSectionFromDb(): List<InternalShareListItem> {
        val accountId = onlineStorageAccountManager.selectedAccountId ?: return emptyList()
        val shared = mutableListOf<Resource>()
        context.contentResolver.query(
            Contract.getBaseResourceUri(accountId),
            null,
            SHARED_RESOURCES_SELECTION,
            null,
            null,
        )?.use { cursor: Cursor ->
            while (cursor.moveToNext()) {
                shared.add(Resource(cursor))
            }
        }
        val collator = Collator.getInstance().apply { strength = Collator.SECONDARY }
        val byName = Comparator<Resource> { first, second -> collator.compare(first.name, second.name) }
        val (expired, active) = shared.sortedWith(byName).partition { shareExpirityDecider.isExpired(it.shareExpiration) }
        val items = mutableListOf<InternalShareListItem>()
        if (active.isNotEmpty()) {
            items.add(InternalShareListItem.Section(SharesType.ACTIVE))
            active.mapTo(items) { InternalShareListItem.Resource(it) }
        }
        if (expired.isNotEmpty()) {
            items.add(InternalShareListItem.Section(SharesType.EXPIRED))
            expired.mapTo(items) { InternalShareListItem.Resource(it) }
        }
        return items
    }

    /** Reads all shares of the account from the server into the local store. */
    fun performSyncShares(): Single<Any> = Single.fromCallable<Any> { syncShares() }

    /** Stops sharing the resources in the background; failures are logged. */
    fun requestDeleteShares(resourceIds: List<String>, parentResourceIds: Set<String>) {
        Completable.fromAction { deleteSharesOf(resourceIds) }
            .subscribeOn(Schedulers.io())
            .subscribe({ Timber.d("Stopped %d shares", resourceIds.size) }, { Timber.w(it, "Shares not stopped") })
    }

    /** Moves the shared resource to the trash in the background; its share goes with it. */
    fun requestMoveToTrash(resource: Resource) {
        Completable.fromAction {
            repositoryHelper.selectedAccount().restFsClient.performMoveToTrash(resource.parentResourceId, arrayOf(resource.resourceId))
            syncShares()
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ Timber.d("Moved %s to the trash", resource.resourceId) }, { Timber.w(it, "Not moved to the trash") })
    }

    private fun deleteSharesOf(resourceIds: List<String>) {
        val shares = syncShares()
        var failure: SmartDriveException? = null
        for (resourceId in resourceIds) {
            val share = shares.firstOrNull { it.resourceURI == resourceId } ?: continue
            try {
                runOnShare(share.shareURI.orEmpty(), AbstractRestFSOperation.Method.DELETE, null)
            } catch (e: SmartDriveException) {
                failure = failure ?: e
            }
        }
        syncShares()
        failure?.let { throw it }
    }

    @Throws(SmartDriveException::class)
    private fun syncShares(): List<ResponseShareDetail> {
        val account = repositoryHelper.selectedAccount()
        val operation = SharesOperation(account.accountId)
        account.smartDriveCommunicator.performOperation(operation)
        return operation.result?.toList().orEmpty()
    }

    @Throws(SmartDriveException::class)
    private fun runOnShare(shareId: String, method: AbstractRestFSOperation.Method, body: Any?) {
        val token = shareId.substringAfterLast('/')
        if (token.isEmpty()) {
            throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND, "No share token")
        }
        val account = repositoryHelper.selectedAccount()
        val operation = JsonRestFSOperation<Any>(
            path = "$SHARE_PATH/$token",
            method = method,
            accountId = account.accountId,
            resourceId = "",
            responseType = { null },
            body = body?.let { JsonBodyBuilder(it) } ?: EmptyBodyBuilder(),
        )
        account.smartDriveCommunicator.performOperation(operation)
    }

    private fun shareId(shareDetail: ShareDetail): String =
        shareDetail.shareId ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND, "Share without id")

    private fun ResponseShareDetail.toShareDetail(resourceId: String) = ShareDetail(
        resourceId = resourceId,
        shareId = shareURI,
        pin = null,
        expirationDate = expirationMillis ?: NO_EXPIRATION,
        writable = permission?.writable == true,
        hasPin = hasPin == true,
        notificationsEnabled = permission?.notificationsEnabled == true,
    )

    private companion object {
        const val SHARE_PATH = "share"
        const val NO_EXPIRATION = -1L
        const val HTTP_CREATED = 201
        val HTTP_SUCCESS = 200..299
        const val SHARED_RESOURCES_SELECTION = "resource_share._id IS NOT NULL"
    }
}
