package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Browsing a folder: what the screen shows while a folder loads, after the server answered, and
 * when the server can't be reached; and walking down and up the folder stack.
 */
@RunWith(RobolectricTestRunner::class)
class FolderContentStateMachineTest {

    private val machine = FolderContentStateMachine(Dispatchers.Unconfined)
    private val child = folder("child-1", "Holidays", "folder-a")

    @Test
    fun anEmptyLocalCopyIsShownAsLoadingUntilTheServerAnswered() = runBlocking {
        assertTrue(machine.onLoadStarted("folder-a", FileViewMode.LIST, SortOrder.NAME_ASC) is FolderContentState.LOADING_FOLDER_1ST_TIME)
        assertTrue(machine.onContentLoaded("folder-a", emptyList()) is FolderContentState.LOADING_FOLDER_1ST_TIME)

        val done = machine.onSyncFinished("folder-a")

        assertEquals(FolderContentState.DONE(emptyList(), FileViewMode.LIST, SortOrder.NAME_ASC), done)
    }

    @Test
    fun aFailedSyncKeepsKnownContentAndFailsOnlyWithoutIt() = runBlocking {
        machine.onLoadStarted("folder-a", FileViewMode.GRID, SortOrder.NAME_ASC)
        machine.onContentLoaded("folder-a", listOf(child))
        assertEquals(listOf(child), (machine.onSyncFailed("folder-a", Exception("offline")) as FolderContentState.DONE).resources)

        machine.onLoadStarted("folder-b", FileViewMode.GRID, SortOrder.NAME_ASC)
        assertTrue(machine.onSyncFailed("folder-b", Exception("offline")) is FolderContentState.FAILURE)
        assertNull(machine.getCurrentFolderContent())
    }

    @Test
    fun lateAnswersForAFolderLeftAreDropped() = runBlocking {
        machine.onLoadStarted("folder-a", FileViewMode.LIST, SortOrder.NAME_ASC)
        machine.onLoadStarted("folder-b", FileViewMode.LIST, SortOrder.NAME_ASC)

        assertNull(machine.onContentLoaded("folder-a", listOf(child)))
        assertNull(machine.onSyncFinished("folder-a"))
    }

    @Test
    fun aReloadOfTheSameFolderKeepsItsContentAndTheViewModeSwitches() = runBlocking {
        machine.onLoadStarted("folder-a", FileViewMode.LIST, SortOrder.NAME_ASC)
        machine.onContentLoaded("folder-a", listOf(child))
        machine.onSyncFinished("folder-a")

        assertTrue(machine.onLoadStarted("folder-a", FileViewMode.LIST, SortOrder.NAME_ASC) is FolderContentState.DONE)
        assertEquals(FileViewMode.GRID, machine.onViewModeChanged(FileViewMode.GRID).viewMode)
    }

    @Test
    fun theFolderStackGoesDownAndBackUpToItsRoot() {
        val navigation = NavigationManager(NavigationManagerFactory.createSegment("root", "All files", null))
        assertTrue(navigation.isRoot)

        navigation.goDown(NavigationManagerFactory.createSegment(child.resourceId, child.name, "root"))
        assertFalse(navigation.isRoot)
        assertEquals("child-1", navigation.currentNavigationSegment.resource.resourceId)

        assertTrue(navigation.goUp())
        assertFalse(navigation.goUp())
        assertEquals("root", navigation.currentNavigationSegment.resource.resourceId)
    }

    private fun folder(id: String, name: String, parentId: String): Resource =
        NavigationManagerFactory.createSegment(id, name, parentId).resource
}
