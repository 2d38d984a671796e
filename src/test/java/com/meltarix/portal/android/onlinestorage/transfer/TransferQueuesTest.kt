package com.meltarix.portal.android.onlinestorage.transfer

import android.app.NotificationManager
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.start.Screen
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.STATUS_CANCELLED
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.STATUS_FAILED
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.STATUS_FINISHED
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.STATUS_PENDING
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rules of the upload and download queues as the app's graph gives them: what waits, what a
 * worker takes next, what a retry and a cancel do to the rows, and the buttons of their notifications.
 */
@RunWith(RobolectricTestRunner::class)
class TransferQueuesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component = ComponentProvider.getApplicationComponent()
    private val queue = component.transferQueueHelper
    private val account = AccountId("account-1")

    @After
    fun tearDown() = component.transferDatabaseHelper.deleteDatabaseFile()

    @Test
    fun photoBackupQueuesEachPhotoOnceAndItsUploadsWaitWhileItIsPaused() {
        val photo = Source.Automatic(Uri.parse("content://media/external/images/media/7"), 7, 1_000, Source.PHOTO, "Camera")
        queue.offerUploadItem(account, ROOT, photo, "a.jpg", 10, null)
        queue.offerUploadItem(account, ROOT, photo, "a.jpg", 10, null)
        queue.offerUploadItem(account, ROOT, Source.Manual(Uri.parse("file:///sdcard/b.txt")), "b.txt", 3, null)

        assertEquals(1, queue.getNumberOfUploadItems(true))
        assertEquals("a.jpg", queue.peekUploadItem()!!.name)

        component.autoUploadManager.pauseAutoUploadForOneDay()
        assertEquals("b.txt", queue.peekUploadItem()!!.name)
        component.autoUploadManager.resumeAutoUpload()
        assertEquals("a.jpg", queue.peekUploadItem()!!.name)
    }

    @Test
    fun retryRestartsFailedRowsAndDropsFinishedAndCancelledOnes() {
        val failed = upload("failed.txt")
        queue.updateUploadItem(failed, STATUS_FAILED, ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR.name, 3, "failed.txt", 1)
        queue.updateUploadItem(upload("done.txt"), STATUS_FINISHED, null, 0, "done.txt", 1)
        val download = queue.offerDownloadItem(account, file("c.txt"), null)
        queue.markDownloadItemCancelled(download)

        queue.clearErrorsAndFinishedInQueue()

        val next = queue.peekUploadItem()!!
        assertEquals(failed, next.dbRowId)
        assertNull(next.errorType)
        assertEquals(0, next.errorCounter)
        assertEquals(1, queue.getNumberOfUploadItems(false))
        assertEquals(0, queue.getNumberOfDownloadItems())
    }

    @Test
    fun onlyUploadsThatFailedOnAFullStorageRestartAfterMoreStorage() {
        val full = upload("full.txt")
        queue.updateUploadItem(full, STATUS_FAILED, ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE.name, 1, "full.txt", 1)
        queue.updateUploadItem(upload("bad.txt"), STATUS_FAILED, ErrorType.GENERAL_NAME_NOT_VALID.name, 1, "bad.txt", 1)

        assertEquals(true, queue.hasQuotaExceededFailedItem())
        assertEquals(1, queue.restartQuotaExceededUploadItems())

        assertEquals(full, queue.peekUploadItem()!!.dbRowId)
        assertEquals(false, queue.hasQuotaExceededFailedItem())
    }

    @Test
    fun cancellingTheDownloadsLeavesNothingForTheWorkerAndRowsGoneCountAsCancelled() {
        val first = queue.offerDownloadItem(account, file("a.txt"), null)
        queue.offerDownloadItem(account, file("b.txt"), null)
        assertEquals(first, queue.peekDownloadItem()!!.dbRowId)

        queue.markAllDownloadItemsCancelled()

        assertNull(queue.peekDownloadItem())
        assertEquals(STATUS_CANCELLED, queue.getItemStatus(queue.downloadQueueUri, first))
        queue.restartDownloadItem(first)
        assertEquals(STATUS_PENDING, queue.getItemStatus(queue.downloadQueueUri, first))
        assertEquals(STATUS_CANCELLED, queue.getItemStatus(queue.downloadQueueUri, "999"))
    }

    @Test
    fun theFailedUploadsNotificationRetriesThemAndThePhotoBackupsProgressNotificationPausesIt() {
        val failed = upload("failed.txt")
        queue.updateUploadItem(failed, STATUS_FAILED, ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR.name, 3, "failed.txt", 1)
        notifications.showFailedNotification(FileNotificationManager.UPLOAD_NOTIFICATION_ID, 1)
        tapAction(FileNotificationManager.UPLOAD_ERROR_NOTIFICATION_ID)
        assertTrue(Screen.waitUntil(10_000) { queue.peekUploadItem()?.dbRowId == failed })
        queue.markAllUploadItemsCancelled()

        val photo = Source.Automatic(Uri.parse("content://media/external/images/media/8"), 8, 1_000, Source.PHOTO, "Camera")
        queue.offerUploadItem(account, ROOT, photo, "b.jpg", 10, null)
        notifications.showSingleItemNotification(FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID)
        tapAction(FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID)
        assertTrue(Screen.waitUntil(10_000) { !component.autoUploadManager.isAutoUploadResumed })
        assertNull(queue.peekUploadItem())
    }

    private val notifications by lazy {
        TransferNotificationBuilder(app, component.fileNotificationManager, NotificationManagerProxy(app), FolderManagerOpener(app))
    }

    /** Taps the notification's first button, as the system starts the service its pending intent names. */
    private fun tapAction(notificationId: Int) {
        val shown = app.getSystemService(NotificationManager::class.java).activeNotifications.single { it.id == notificationId }
        val intent = shadowOf(shown.notification.actions[0].actionIntent).savedIntent
        Robolectric.buildService(NotificationIntentHandlingService::class.java, intent).create().startCommand(0, 1)
    }


    private fun upload(name: String): String {
        queue.offerUploadItem(account, ROOT, Source.Manual(Uri.parse("file:///sdcard/$name")), name, 1, null)
        return queue.peekUploadItem()!!.dbRowId
    }

    private fun file(name: String) = Resource(
        "resource/${name.length}", name, name, "text/plain", ResourceType.FILE, null, null, 1, false, null, null,
        0, null, ROOT, false, -1, false, null, 0, 0, null
    )

    private companion object {
        const val ROOT = "resourceAlias/ROOT"
    }
}
