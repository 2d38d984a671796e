package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashViewModel
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * How a tapped file opens, decided by the explorer's own decider (from the app's graph): malware
 * warns before anything else, media goes to the media browser, a file on disk is handed out at
 * once, and a file still to be downloaded needs a connection (Robolectric's network has none).
 */
@RunWith(RobolectricTestRunner::class)
class ResourceOpenerDeciderTest {

    private val account = AccountId("account-1")
    private val decider = AllFilesFragment().also { ComponentProvider.getApplicationComponent().inject(it) }
        .explorerViewModelFactory.create(TrashViewModel::class.java).resourceOpenerDecider

    @Test
    fun malwareWarnsFirstAndMediaOpensInTheBrowser() {
        val infectedPhoto = file("photo.jpg", "image/jpeg", malware = "EICAR")

        assertEquals(OpenResourceState.MalwareDialog(infectedPhoto, FileOpenScreen.LIST), open(infectedPhoto, bypassMalware = false))
        assertEquals(OpenResourceState.LaunchMediaBrowser(listOf(infectedPhoto), infectedPhoto, FileOpenScreen.LIST), open(infectedPhoto))
    }

    @Test
    fun aFileOnDiskIsReturnedAndOneStillOnTheServerNeedsAConnection() {
        val cached = file("cached.zip", "application/zip")
        FileUtils.getCacheFile(account, cached).apply { parentFile!!.mkdirs() }.writeText("zip")
        val remote = file("remote.zip", "application/zip")

        assertEquals(OpenResourceState.ReturnFile(cached, account), open(cached, FileMode.MODE_TARGET_FILE))
        assertEquals(OpenResourceState.Message.NoInternet, open(remote, FileMode.MODE_TARGET_FILE))
        assertEquals(OpenResourceState.Message.NoInternet, open(file("paper.pdf", "application/pdf")))
    }

    private fun open(resource: Resource, mode: FileMode = FileMode.MODE_VIEW, bypassMalware: Boolean = true): OpenResourceState {
        decider.handleResource(
            resource, listOf(resource), account, parentResourceId = "resourceAlias/ROOT", fileMode = mode,
            bypassMalwareDialog = bypassMalware, fileOpenScreen = FileOpenScreen.LIST
        )
        ShadowLooper.idleMainLooper()
        return decider.openState.value!!.peekContent()
    }

    private fun file(name: String, type: String, malware: String? = null) = Resource(
        "resource/$name", name, name, type, ResourceType.FILE, "e1", "e1", 3, false, null, null, 0, null,
        "resourceAlias/ROOT", false, 0, false, null, 0, 0, malware
    )
}
