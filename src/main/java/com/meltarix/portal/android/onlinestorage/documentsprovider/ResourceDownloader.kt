package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.os.CancellationSignal
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import java.io.File

/**
 * Gets the file of a cloud resource onto the device for another app: the cached copy when there is
 * one, else a fresh download, which the caller may cancel.
 */
class ResourceDownloader(
    private val networkUtils: NetworkUtils,
    private val fileDownloader: FileDownloaderForExternalOpening,
    private val fileUtil: FileUtilsWrapper
) {

    /**
     * @return the file, or null when it could not be downloaded (no network, failure, cancelled).
     */
    fun createFileForResource(accountId: AccountId, resource: Resource, signal: CancellationSignal?): File? {
        if (fileUtil.isFileOnDisk(resource, accountId)) {
            return fileUtil.getFileOnDisk(accountId, resource)
        }
        if (!networkUtils.hasActiveNetworkConnection()) {
            return null
        }
        val target = fileUtil.createLocalTargetFile(accountId, resource)
        val canceller = TransferCanceller()
        signal?.setOnCancelListener { canceller.cancel() }
        val downloaded = fileDownloader.downloadData(accountId, resource.parentResourceId, resource, target, false, canceller)
        return if (downloaded && !canceller.isCancelled && target.exists()) target else null
    }
}
