package com.meltarix.portal.android.onlinestorage.mediabackup

import android.app.NotificationManager
import android.provider.MediaStore
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListScreen.Action
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListViewModel
import com.meltarix.portal.android.onlinestorage.start.Screen
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The choice of the device folders that the photo backup backs up, as the folder list screen's
 * view model (from the app's graph) makes it from the device's media store.
 */
@RunWith(RobolectricTestRunner::class)
class BackupFolderSelectionTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component = ComponentProvider.getApplicationComponent()
    private lateinit var media: DeviceMediaStore

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(*AndroidPermissions.readPermissions)
        media = Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun tearDown() = component.transferDatabaseHelper.deleteDatabaseFile()

    @Test
    fun theCameraFolderIsBackedUpFromTheStartOthersWhenChosenAndGoneFoldersLeaveTheList() {
        media.addPhoto(1, "Camera", "DCIM/Camera/", "IMG_1.jpg")
        media.addPhoto(2, "Screenshots", "Pictures/Screenshots/", "S_1.png")
        val viewModel = viewModel()

        viewModel.load(Action.LoadFolders)
        assertEquals(listOf("Camera" to true, "Screenshots" to false), viewModel.folders())

        viewModel.load(Action.ToggleFolder(viewModel.state.value.folders.single { it.bucketId == 2L }))
        assertEquals(setOf("Camera" to true, "Screenshots" to true), viewModel.folders().toSet())

        media.removeFolder(1)
        viewModel.load(Action.LoadFolders)
        assertEquals(listOf("Screenshots" to true), viewModel.folders())
    }

    @Test
    fun aFolderFoundLaterWaitsForTheUsersYesInItsNotification() {
        media.addPhoto(1, "Camera", "DCIM/Camera/", "IMG_1.jpg")
        val viewModel = viewModel()
        viewModel.load(Action.LoadFolders)

        media.addPhoto(3, "WhatsApp Images", "Pictures/WhatsApp/", "W_1.jpg")
        viewModel.load(Action.LoadFolders)
        assertEquals(listOf("Camera" to true, "WhatsApp Images" to false), viewModel.folders())

        val notification = app.getSystemService(NotificationManager::class.java).activeNotifications.single().notification
        val yes = shadowOf(notification.actions[0].actionIntent).savedIntent
        Robolectric.buildService(NotificationIntentHandlingService::class.java, yes).create().startCommand(0, 1)
        assertTrue(Screen.waitUntil(10_000) { SyncDatabaseHelper(component.transferDatabaseHelper).queryEnabledFolders().size == 2 })
    }

    private fun viewModel(): BackupFolderListViewModel {
        val activity = Robolectric.buildActivity(BackupFolderListActivity::class.java).get()
        component.inject(activity)
        return activity.factory.create(BackupFolderListViewModel::class.java)
    }

    private fun BackupFolderListViewModel.load(action: Action) {
        onAction(action)
        assertTrue(Screen.waitUntil(10_000) { !state.value.isLoading })
    }

    private fun BackupFolderListViewModel.folders() = state.value.folders.map { it.bucketName to it.isEnabled }

}
