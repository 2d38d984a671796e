package com.meltarix.portal.android.onlinestorage.explorer

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.start.HostApplication
import com.meltarix.portal.android.onlinestorage.start.Screen
import com.meltarix.portal.android.onlinestorage.start.SignedIn
import com.meltarix.portal.android.onlinestorage.start.StartStandIns
import com.meltarix.portal.android.onlinestorage.start.SystemAccountManager
import com.meltarix.portal.android.onlinestorage.start.TestAndroidKeyStore
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stubs

/**
 * The explorer's jobs from the file list of a person signed in from the start. Robolectric makes a
 * new Application for each test, and a process signs in once: each job is a class of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, shadows = [SystemAccountManager::class])
abstract class ExplorerJobTest {

    companion object {
        private const val EMAIL = "anna@gmx.net"
        private const val PASSWORD = "correct horse battery"
        private lateinit var stubs: Stubs

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            TestAndroidKeyStore.install()
            stubs = Stubs.start(StartStandIns.options().apply { account(EMAIL, PASSWORD) })
            StartStandIns.createFolders(stubs, EMAIL, PASSWORD, listOf("Documents", "Old", "Older"))
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() = stubs.close()
    }

    /** The signed-in file list ("All files") once it shows the account's folders. */
    protected fun allFiles(): Pair<NewSmartDriveActivity, ExplorerFragment> {
        val main = SignedIn.start(EMAIL, PASSWORD)
        check(Screen.waitUntil(30_000) { "Documents" in Screen.texts(main) }) { "no file list: " + Screen.texts(main) }
        val files = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<AllFilesFragment>().single()
        return main to files
    }

    protected fun shown(files: ExplorerFragment): List<String> =
        (files.viewModel.folderContentLiveData.value as? FolderContentState.DONE)?.resources?.map { it.name }.orEmpty()

    private val http by lazy { OkHttpClient.Builder().sslSocketFactory(stubs.sslContext().socketFactory, stubs.trustManager()).build() }
    private val json = ObjectMapper()
    private val token by lazy {
        http.newCall(
            Request.Builder().url(stubs.urls()["oauth2.token"]!!)
                .header("Authorization", Credentials.basic(StartStandIns.CLIENT_ID, StartStandIns.CLIENT_SECRET))
                .post(FormBody.Builder().add("grant_type", "password").add("username", EMAIL).add("password", PASSWORD).add("scope", "cloud.restfs").build())
                .build()
        ).execute().use { json.readTree(it.body!!.string())["access_token"].asText() }
    }

    /** The names in a folder of the store, as another client of the account lists them. */
    protected fun names(folder: String): List<String> {
        val list = Request.Builder().url(stubs.urls()["restfs"] + folder)
            .header("Authorization", "Bearer $token").header("X-UI-API-KEY", StartStandIns.RESTFS_API_KEY).build()
        return http.newCall(list).execute().use { r -> json.readTree(r.body!!.string())["info"]["children"].map { it["info"]["name"].asText() } }
    }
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
