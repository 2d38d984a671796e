package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.JsonNode
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.start.JobTestBase
import com.meltarix.portal.android.onlinestorage.start.Screen
import com.meltarix.portal.android.onlinestorage.start.SignedIn
import com.meltarix.portal.android.onlinestorage.start.StartStandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A link share from the share screen: it makes the link of a folder in the file store, shows the
 * owner's public link, and a PIN given there protects the share.
 */
class ShareLinkPinJobTest : JobTestBase() {

    companion object {
        private const val EMAIL = "anna@gmx.net"
        private const val PASSWORD = "secret"
        private const val FOLDER = "Holiday photos"
    }

    init {
        options.account(EMAIL, PASSWORD)
        StartStandIns.createFolders(stubs, EMAIL, PASSWORD, listOf(FOLDER))
    }

    @Test
    fun theShareScreenMakesTheLinkAndItsPinProtectsTheShare() {
        val main = SignedIn.start(EMAIL, PASSWORD)
        var folder: Resource? = null
        assertTrue(Screen.waitUntil(30_000) { folder = localResource(FOLDER); folder != null })
        ShareDetailActivity.startShareDetailActivity(main, folder)
        val detail = Robolectric.buildActivity(ShareDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        val link = detail.findViewById<TextView>(R.id.label_share_uri)
        assertTrue(Screen.waitUntil(20_000) { link.text.isNotEmpty() })

        detail.onNewPin("Sun2024")
        assertTrue(Screen.waitUntil(20_000) { standInShare()?.path("hasPin")?.asBoolean() == true })
        assertEquals("Sun2024", standInShare()!!.path("pin").asText())
        assertEquals(standInShare()!!.path("shareLink").asText(), link.text.toString())
    }

    /** The resource as the app's local store holds it once the file list has loaded it. */
    private fun localResource(name: String): Resource? {
        val accountId = ComponentProvider.getApplicationComponent().onlineStorageAccountManager.selectedAccountId!!
        ApplicationProvider.getApplicationContext<Context>().contentResolver
            .query(Contract.getBaseResourceUri(accountId), null, null, null, null)!!.use { c ->
                while (c.moveToNext()) Resource(c).takeIf { it.name == name }?.let { return it }
            }
        return null
    }

    private val store by lazy { StartStandIns.StoreClient(stubs, EMAIL, PASSWORD) }

    /** The account's only share as the file store has it (RestFS `GET share` with the account's token). */
    private fun standInShare(): JsonNode? = store.restfs("share").firstOrNull()
}
