package com.meltarix.portal.android.onlinestorage.transfer

import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ClipData
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.fasterxml.jackson.databind.JsonNode
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.mediabackup.DeviceMediaStore
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity
import com.meltarix.portal.android.onlinestorage.start.HostApplication
import com.meltarix.portal.android.onlinestorage.start.JobTestBase
import com.meltarix.portal.android.onlinestorage.start.Screen
import com.meltarix.portal.android.onlinestorage.start.SignedIn
import com.meltarix.portal.android.onlinestorage.start.StartStandIns
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * Transfers of a person signed in from the start, checked in the file store's stand-in or in the
 * bytes another app reads. Robolectric makes a new Application for each test, and a process signs
 * in once: each job is a class of its own. They run on a phone's screen: on Robolectric's default
 * (320x470dp) the file list under the photo-backup banner is shorter than one row, and a file
 * added above a row that is not wholly in view is scrolled out of sight.
 */
@Config(qualifiers = "w411dp-h891dp")
abstract class TransferJobTest : JobTestBase() {

    companion object {
        private const val EMAIL = "anna@gmx.net"
        private const val PASSWORD = "correct horse battery"
    }

    init {
        options.account(EMAIL, PASSWORD)
    }

    protected val app get() = ApplicationProvider.getApplicationContext<HostApplication>()

    protected fun signIn(): Pair<NewSmartDriveActivity, ExplorerFragment> = SignedIn.allFiles(EMAIL, PASSWORD, "All files")

    /** Taps the row of the list that shows [text]. */
    protected fun tap(activity: Activity, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        Screen.texts(activity)
        var row = find(activity.window.decorView)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
    }

    private val store by lazy { StartStandIns.StoreClient(stubs, EMAIL, PASSWORD) }

    /** Every file of the store below [id], as another client of the account lists it: its folder's name (null for [id]) and its info. */
    private fun files(id: String = "resourceAlias/ROOT", folder: String? = null): List<Pair<String?, JsonNode>> =
        store.restfs("$id?option=all")["info"]["children"].map { it["info"] }.flatMap { child ->
            val childId = child["resourceURI"].asText().substringAfterLast("../")
            if (child["resourceType"].asText() == "CONTAINER") files(childId, child["name"].asText())
            else listOf(folder to child)
        }

    /** Every file of the store, as another client of the account reads it: name to bytes. */
    protected fun stored(): Map<String, ByteArray> = files().associate { (_, child) ->
        child["name"].asText() to store.bytes(store.restfs(child["resourceURI"].asText().substringAfterLast("../"))["meta"]["downloadURI"].asText())
    }

    /** The name of the folder that holds the file [name], or null if none does. */
    protected fun folderOf(name: String): String? = files().firstOrNull { (_, child) -> child["name"].asText() == name }?.first

    /** A file another client of the account put into the root. */
    protected fun put(name: String, bytes: ByteArray) {
        val upload = store.restfs("resourceAlias/ROOT/children", listOf(mapOf("path" to name, "resourceType" to "FILE", "size" to bytes.size)))
            .elements().next()["entity"]["uploadURI"].asText()
        store.http.newCall(Request.Builder().url(upload + "&x_size=" + bytes.size).header("X-UI-API-KEY", StartStandIns.RESTFS_API_KEY)
            .post(bytes.toRequestBody("application/octet-stream".toMediaType())).build()).execute().close()
    }
}

class PickedFileUploadJobTest : TransferJobTest() {
    @Test
    fun twoPickedFilesReachTheStoreWithTheirBytesAndShowInTheList() {
        val (main, files) = signIn()
        val picked = mapOf("notes.txt" to "Notes for the trip\n".toByteArray(), "beach.bin" to ByteArray(2_000) { it.toByte() })
        val uris = picked.map { (name, bytes) ->
            FileProvider.getUriForFile(app, app.packageName + ".fileprovider", File(app.cacheDir, name).apply { writeBytes(bytes) })
        }
        files.requireView().findViewById<View>(R.id.fab).performClick()
        Screen.waitUntil(1_000) { false }
        (files.childFragmentManager.fragments + main.supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
            .single { it.javaClass.simpleName == "ActionBottomSheetDialogFragment" }.dialog!!.findViewById<View>(R.id.menu_import_document).performClick()
        Screen.waitUntil(1_000) { false }
        // The system's picker answers with the two files the person chose.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().apply { clipData = ClipData.newRawUri("files", uris[0]).apply { addItem(ClipData.Item(uris[1])) } })

        assertTrue(Screen.waitUntil(60_000) { stored().keys.containsAll(picked.keys) })
        picked.forEach { (name, bytes) -> assertArrayEquals(bytes, stored()[name]) }
        assertTrue(Screen.waitUntil(20_000) { Screen.texts(main).containsAll(picked.keys) })
    }
}

class PhotoBackupJobTest : TransferJobTest() {
    @Test
    fun thePhotosOfTheChosenFoldersReachTheBackupFolder() {
        signIn()
        val media = Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        val photos = listOf(ByteArray(1_500) { 7 }, ByteArray(900) { 9 })
        media.addPhoto(1, "Camera", "DCIM/Camera/", "IMG_1.jpg", content = photos[0])
        media.addPhoto(1, "Camera", "DCIM/Camera/", "IMG_2.jpg", content = photos[1])
        // No date taken recorded: the date it was added (in seconds) gives its month.
        media.addPhoto(1, "Camera", "DCIM/Camera/", "IMG_3.jpg", content = ByteArray(700) { 3 }, dateTaken = null)
        media.addPhoto(2, "Screenshots", "Pictures/Screenshots/", "S_1.jpg", content = ByteArray(300))
        shadowOf(app).grantPermissions(*AndroidPermissions.readPermissions)
        // Backup switched on in its settings: the device's camera folder comes chosen.
        val settings = Robolectric.buildActivity(AutoUploadPreferenceActivity::class.java).setup().visible().get()
        check(Screen.waitUntil(10_000) { settings.findViewById<View>(R.id.autoupload_switch).isShown })
        settings.findViewById<View>(R.id.autoupload_switch).performClick()
        assertTrue(Screen.waitUntil(10_000) { "Folders: 1 of 2 backed up" in Screen.texts(settings) })
        // The system runs the media job the app scheduled.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs
            .single { it.service.className == MediaContentObserverJobService::class.java.name && it.triggerContentUris != null }
        val parameters = JobParameters::class.java.declaredConstructors.maxBy { it.parameterCount }.let { c ->
            c.isAccessible = true
            c.newInstance(*c.parameterTypes.map { t -> mapOf(Int::class.javaPrimitiveType to 0, Boolean::class.javaPrimitiveType to false, Long::class.javaPrimitiveType to 0L)[t] }.toTypedArray())
        } as JobParameters
        ReflectionHelpers.setField(parameters, "jobId", job.id)
        Robolectric.buildService(MediaContentObserverJobService::class.java).create().get().onStartJob(parameters)

        assertTrue(Screen.waitUntil(60_000) { stored().keys.containsAll(listOf("IMG_1.jpg", "IMG_2.jpg", "IMG_3.jpg")) })
        assertArrayEquals(photos[0], stored()["IMG_1.jpg"])
        assertArrayEquals(photos[1], stored()["IMG_2.jpg"])
        assertTrue("S_1.jpg" !in stored())
        assertEquals("2024-05", folderOf("IMG_3.jpg"))
    }
}

class PickFileForAnotherAppJobTest : TransferJobTest() {
    @Test
    fun aFilePickedForAnotherAppReturnsAUriWithItsBytes() {
        val invoice = "Invoice 2026-12\nTotal: 42.00 EUR\n".toByteArray()
        put("invoice.txt", invoice)
        val (main, _) = signIn()
        // Another app comes to the front (the device stops the file list) and asks for a file.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnStop(main) }
        val picker = Robolectric.buildActivity(TargetOperationActivity::class.java,
            Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE).setClass(app, TargetOperationActivity::class.java))
            .setup().visible().get()
        check(Screen.waitUntil(20_000) { "invoice.txt" in Screen.texts(picker) })
        tap(picker, "invoice.txt")

        assertTrue(Screen.waitUntil(30_000) { picker.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertArrayEquals(invoice, app.contentResolver.openInputStream(shadowOf(picker).resultIntent.data!!)!!.use { it.readBytes() })
    }
}
