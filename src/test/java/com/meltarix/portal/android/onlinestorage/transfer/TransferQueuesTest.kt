package com.meltarix.portal.android.onlinestorage.transfer

import android.net.Uri
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.STATUS_CANCELLED
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.STATUS_FAILED
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.STATUS_FINISHED
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.STATUS_PENDING
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the upload and download queues as the app's graph gives them: what waits, what a
 * worker takes next, what a retry and a cancel do to the rows.
 */
@RunWith(RobolectricTestRunner::class)
class TransferQueuesTest {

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
