package com.meltarix.portal.android.onlinestorage.explorer

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.start.JobTestBase
import com.meltarix.portal.android.onlinestorage.start.Screen
import com.meltarix.portal.android.onlinestorage.start.SignedIn
import com.meltarix.portal.android.onlinestorage.start.StartStandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The explorer's jobs from the file list of a person signed in from the start. Robolectric makes a
 * new Application for each test, and a process signs in once: each job is a class of its own.
 */
abstract class ExplorerJobTest : JobTestBase() {

    companion object {
        private const val EMAIL = "anna@gmx.net"
        private const val PASSWORD = "correct horse battery"
    }

    init {
        options.account(EMAIL, PASSWORD)
        StartStandIns.createFolders(stubs, EMAIL, PASSWORD, listOf("Documents", "Old", "Older"))
    }

    /** The signed-in file list ("All files") once it shows the account's folders. */
    protected fun allFiles(): Pair<NewSmartDriveActivity, ExplorerFragment> = SignedIn.allFiles(EMAIL, PASSWORD, "Documents")

    protected fun shown(files: ExplorerFragment): List<String> =
        (files.viewModel.folderContentLiveData.value as? FolderContentState.DONE)?.resources?.map { it.name }.orEmpty()

    private val store by lazy { StartStandIns.StoreClient(stubs, EMAIL, PASSWORD) }

    /** The names in a folder of the store, as another client of the account lists them. */
    protected fun names(folder: String): List<String> =
        store.restfs(folder)["info"]["children"].map { it["info"]["name"].asText() }
}

class NewFolderJobTest : ExplorerJobTest() {
    @Test
    fun aNewFolderReachesTheStoreAndTheList() {
        val (main, files) = allFiles()
        files.viewModel.startCreateFolder()
        Screen.waitUntil(5_000) { false }
        val dialog = files.childFragmentManager.fragments.filterIsInstance<ResourceNameDialogFragment>().single().dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_resource_name)!!.setText("Projects")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(Screen.waitUntil(20_000) { "Projects" in names("resourceAlias/ROOT") && "Projects" in shown(files) })
        main.finish()
    }
}

class MoveToTrashJobTest : ExplorerJobTest() {
    @Test
    fun twoItemsMovedToTheTrashReachTheStoresTrash() {
        val (main, files) = allFiles()
        files.viewModel.onActionMoveToTrash(
            (files.viewModel.folderContentLiveData.value as FolderContentState.DONE).resources.filter { it.name.startsWith("Old") }.toSet()
        )

        assertTrue(Screen.waitUntil(20_000) { names("resourceAlias/TRASH") == listOf("Old", "Older") })
        assertEquals(listOf("Documents"), names("resourceAlias/ROOT"))
        assertTrue(Screen.waitUntil(10_000) { shown(files).none { it.startsWith("Old") } })
        main.finish()
    }
}
