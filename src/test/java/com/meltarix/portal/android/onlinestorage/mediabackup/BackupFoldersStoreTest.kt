package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackupFoldersStoreTest {

    // The app's own helper: the start's io work (FileModule.initAsyncComponents) opens the same
    // database, and a second helper could race it into creating the tables twice.
    private val database = ComponentProvider.getApplicationComponent().transferDatabaseHelper
    private val store = SyncDatabaseHelper(database)

    @After
    fun tearDown() {
        database.deleteDatabaseFile()
    }

    @Test
    fun onlyChosenFoldersAreBackedUpAndTheChoiceIsKept() {
        store.updateFolders(
            listOf(
                BackupFolder("Camera", 1L, "DCIM/Camera/", 10L, 20L, true, false, 100L),
                BackupFolder("Screenshots", 2L, "Pictures/Screenshots/", -1L, -1L, false, false, 50L)
            )
        )
        assertEquals(listOf(1L), store.queryEnabledFolders().map { it.bucketId })

        store.updateFolderBackupEnabled(store.queryAllFolders().first { it.bucketId == 2L }, true)

        assertEquals(setOf(1L, 2L), store.queryEnabledFolders().map { it.bucketId }.toSet())
    }

    @Test
    fun resettingMediaIdsMakesTheNextRunLookAtEveryPhotoAgain() {
        store.updateFolders(listOf(BackupFolder("Camera", 1L, "DCIM/Camera/", 10L, 20L, true, false, 100L)))

        store.resetAllMediaIds()

        val folder = store.queryAllFolders().single()
        assertEquals(-1L, folder.lastPhotoId)
        assertEquals(-1L, folder.lastVideoId)
        assertTrue(folder.isEnabled)
    }
}
