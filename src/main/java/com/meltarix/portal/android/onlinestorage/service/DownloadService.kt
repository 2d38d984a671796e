/*
 * Runs file downloads in a background IntentService that is kept in the foreground with a
 * notification. Callers use startAsyncDownload, or DownloadServiceLauncher, which picks a cache
 * file first. Either way the account, resource, target file and parent key are packed into intent
 * extras, and onHandleIntent unpacks them and hands them to the injected downloader. A single
 * TransferCanceller in the companion is shared by every request, so stopAsyncDownload and
 * onDestroy both cancel whatever transfer is using it.
 */
package com.meltarix.portal.android.onlinestorage.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class DownloadService : IntentService(TAG) {

    companion object {
        private const val TAG = "DownloadService"
        private const val EXTRA_ACCOUNT_ID = "extra_account_id"
        private const val EXTRA_SELECTED_ITEM = "extra_selectable_item"
        private const val EXTRA_TARGET_FILE = "extra_target_file"
        private const val EXTRA_PARENT_RESOURCE_KEY = "extra_parent_resource_key"
        private const val EXTRA_USE_THUMBNAIL = "extra_use_thumbnail"

        /**
         * Held in the companion rather than per instance, so stopAsyncDownload can reach it from
         * outside without any reference to the running service.
         */
        private val transferCanceller = TransferCanceller()

        @JvmStatic
        fun stopAsyncDownload() {
            transferCanceller.cancel()
        }

        /**
         * Starts the download of `item` into `targetFile`, creating the parent directory if needed.
         */
        fun startAsyncDownload(
            context: Context,
            targetFile: File,
            accountId: AccountId,
            item: Resource,
            parentResource: String
        ) {
            // The target file must have a parent path; a bare name with no directory throws here
            // before any intent is sent.
            val directory = targetFile.parentFile!!
            SmartDriveFileUtils.createDirectoryIfNeeded(directory)
            val intent = Intent(context, DownloadService::class.java)
            intent.putExtra(DownloadService.Companion.EXTRA_ACCOUNT_ID, accountId)
            intent.putExtra(DownloadService.Companion.EXTRA_SELECTED_ITEM, item)
            intent.putExtra(DownloadService.Companion.EXTRA_TARGET_FILE, targetFile)
            intent.putExtra(DownloadService.Companion.EXTRA_PARENT_RESOURCE_KEY, parentResource)
            // Starting as a foreground service obliges the service to call startForeground soon
            // after, which onHandleIntent does as its first step.
            context.startForegroundService(intent)
        }
    }

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var eventBusNotifications: EventBusNotifications

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    lateinit var externalShareNetworkRequest: ExternalShareNetworkRequest

    @Inject
    lateinit var externalShareContextLookup: ExternalShareContextProvider

    @Inject
    lateinit var fileDownloader: FileDownloaderForExternalOpening

    /**
     * Injection runs in the constructor, so the fields are set before onHandleIntent runs; the
     * listener registration must come after inject, because reading fileDownloader earlier throws
     * on an uninitialised lateinit.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
        fileDownloader.notifications.add(eventBusNotifications)
    }

    /**
     * A missing extra throws here, because of the !! operators. Only SmartDriveException is
     * caught, so any other failure propagates. EXTRA_USE_THUMBNAIL is false when absent.
     */
    override fun onHandleIntent(intent: Intent?) {
        // Done before the download, because the blocking transfer would otherwise delay the
        // promotion that startForegroundService requires.
        startForeground()
        try {
            // Runs synchronously on the IntentService worker thread, so further queued intents
            // wait until this download returns or is cancelled through the shared canceller.
            fileDownloader.downloadData(
                intent!!.getParcelableExtra(
                    EXTRA_ACCOUNT_ID
                )!!,
                intent.getStringExtra(
                    EXTRA_PARENT_RESOURCE_KEY
                )!!,
                intent.getParcelableExtra(
                    EXTRA_SELECTED_ITEM
                )!!,
                intent.getSerializableExtra(
                    EXTRA_TARGET_FILE
                )!! as File,
                intent.getBooleanExtra(
                    EXTRA_USE_THUMBNAIL, false
                ),
                transferCanceller
            )
        } catch (e: SmartDriveException) {
            Timber.d("Couldn't perform download because " + e.message)
        }
    }

    private fun startForeground() {
        val notification = fileNotificationManager.buildBackgroundInfoNotification(
            getString(R.string.cloud_background_download_service_notification_title),
            getString(R.string.cloud_background_download_service_notification_text)
        )

        // From Android Q the service type is passed as well, marking this as data sync work; older
        // versions accept only the id and the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                FileNotificationManager.DOWNLOAD_NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(FileNotificationManager.DOWNLOAD_NOTIFICATION_ID, notification)
        }
    }

    override fun onDestroy() {
        // Stops any transfer still in flight; stopForeground(true) then also removes the download
        // notification.
        transferCanceller.cancel()
        stopForeground(true)
        super.onDestroy()
    }

    class DownloadServiceLauncher {
        /**
         * Resolves the target as the account's cache file for the item and returns it, so the
         * caller knows where the data will land; a null account id logs an error and returns null,
         * and no service is started.
         */
        fun startAsyncDownload(
            context: Context,
            accountId: AccountId?,
            item: Resource,
            parentResource: String
        ): File? {
            if (accountId == null) {
                Timber.e("Cannot download file without account id")
                return null
            }
            val targetFile = FileUtils.getCacheFile(accountId, item)
            // Resolves to the companion's five-argument overload, not to this method itself.
            startAsyncDownload(context, targetFile, accountId, item, parentResource)
            return targetFile
        }
    }
}
