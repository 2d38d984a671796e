package com.meltarix.portal.android.onlinestorage.utils

import android.content.ContentResolver
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Downloads a resource (or its large thumbnail) into a local file so another app can open it,
 * for the account's own resources and for resources seen through a share link. Progress goes to
 * [notifications] under the row id [EXTERNAL_DOWNLOAD_ROW_ID].
 */
class FileDownloaderForExternalOpening(
    @Suppress("unused") private val contentResolver: ContentResolver,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val externalShareContextProvider: ExternalShareContextProvider,
    private val externalShareNetworkRequest: ExternalShareNetworkRequest
) {

    val notifications: MutableList<SmartDriveNotifications> = CopyOnWriteArrayList()

    /** @return true when the file was written completely. */
    @Throws(SmartDriveException::class)
    fun downloadData(
        accountId: AccountId,
        parentResourceKey: String?,
        resource: Resource,
        targetFile: File,
        useThumbnail: Boolean,
        canceller: TransferCanceller
    ): Boolean {
        val responseInfo = requestResourceInfo(accountId, parentResourceKey, resource)
        val url = if (useThumbnail) {
            responseInfo?.meta?.thumbnailURI?.let { ThumbnailUtils.buildThumbnailUrl(it, THUMBNAIL_SIZE, THUMBNAIL_SIZE, null) }
                ?: ThumbnailUtils.buildThumbnailUrl(resource, THUMBNAIL_SIZE)
        } else {
            responseInfo?.meta?.downloadURI ?: resource.downloadUri
        }
        if (url.isNullOrEmpty()) {
            throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND, "No download URL for ${resource.resourceId}")
        }
        CGateDownloadTransfer(url).downloadToFile(
            resource.resourceId,
            targetFile,
            resource.name,
            resource.eTag,
            responseInfo?.info?.size ?: resource.size,
            notifications,
            EXTERNAL_DOWNLOAD_ROW_ID,
            canceller
        )
        return !canceller.isCancelled && targetFile.exists()
    }

    private fun requestResourceInfo(accountId: AccountId, parentResourceKey: String?, resource: Resource): ResponseInfo? =
        if (externalShareContextProvider.isResourceExternal(resource)) {
            val contextWithPin = externalShareContextProvider.getExternalResourceShareContextAndPin(resource)
            externalShareNetworkRequest.getShareDetails(
                contextWithPin.externalShareContext.ownerId,
                contextWithPin.externalShareContext.shareHash,
                resource.resourceId,
                contextWithPin.pin
            )
        } else {
            val account = onlineStorageAccountManager.getAccount(accountId)
                ?: throw SmartDriveException(ErrorType.UNKNOWN, "Account is removed")
            account.restFsClient.performResourceSync(parentResourceKey, resource.resourceId, null)
        }

    companion object {
        /** Row id of downloads for opening elsewhere; listeners tell them from queued downloads by it. */
        const val EXTERNAL_DOWNLOAD_ROW_ID = Int.MAX_VALUE.toString()

        private const val THUMBNAIL_SIZE = 1920
    }
}
