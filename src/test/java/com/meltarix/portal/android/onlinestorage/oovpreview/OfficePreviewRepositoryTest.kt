package com.meltarix.portal.android.onlinestorage.oovpreview

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository.DownloadStatus
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The office preview's cache and failure rules, on the repository the media browser gets from the
 * app's graph (it decides which files open as a converted PDF page).
 */
@RunWith(RobolectricTestRunner::class)
class OfficePreviewRepositoryTest {

    private val repository: OOVPreviewRepository =
        MediaBrowserActivity().also { ComponentProvider.getApplicationComponent().inject(it) }.oovPreviewCommunicator

    @Test
    fun officeFilesArePreviewableByExtensionInAnyCase() {
        assertTrue(repository.isPreviewSupported("Budget.XLSX"))
        assertTrue(repository.isPreviewSupported("letter.odt"))
        assertFalse(repository.isPreviewSupported("holiday.jpg"))
    }

    @Test
    fun aCachedPreviewIsServedWithoutTheServer(): Unit = runBlocking {
        val account = AccountId("no-such-account")
        val resource = resource("resource/7", "report.docx")
        val cached = FileUtilsWrapper().getOOVPreviewCacheFile(account, resource)
        cached.parentFile!!.mkdirs()
        cached.writeText("%PDF-1.4")

        assertTrue(repository.isFileDownloaded(resource, account))
        assertEquals(DownloadStatus.Success(cached), end(repository.getPreviewFile(resource, account)))
        cached.delete()
    }

    @Test
    fun aFailedConversionIsReportedAndStartedAgainOnTheNextRequest(): Unit = runBlocking {
        val account = AccountId("no-such-account")
        val resource = resource("resource/8", "sheet.xlsx")

        val first = repository.getPreviewFile(resource, account)
        assertTrue(end(first) is DownloadStatus.Error)
        assertFalse(repository.isFileDownloaded(resource, account))
        assertNotSame(first, repository.getPreviewFile(resource, account))
    }

    private suspend fun end(status: Flow<DownloadStatus>) =
        withTimeout(10_000) { status.first { it is DownloadStatus.Error || it is DownloadStatus.Success } }

    private fun resource(id: String, name: String) = Resource(
        id = id, rawName = name, normalizedName = name, contentType = null, resourceType = ResourceType.FILE,
        eTag = "e1", syncedETag = null, size = 10, isKeepOffline = false, thumbnailUri = null, contentUri = null,
        creationTimestamp = 0, headerETag = null, parentId = "resourceAlias/ROOT", isShared = false, shareExpiration = 0,
        isSharePinProtected = false, description = null, modificationTimestamp = 0, creationServerTimestamp = 0, malwareHint = null
    )
}
