package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.Stubs

/**
 * A link share from the share screen: it makes the link of a folder in the file store, shows the
 * owner's public link, and a PIN given there protects the share.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, shadows = [SystemAccountManager::class])
class ShareLinkPinJobTest {

    companion object {
        private const val EMAIL = "anna@gmx.net"
        private const val PASSWORD = "secret"
        private const val FOLDER = "Holiday photos"
        private lateinit var stubs: Stubs

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            TestAndroidKeyStore.install()
            stubs = Stubs.start(StartStandIns.options().apply { account(EMAIL, PASSWORD) })
            StartStandIns.createFolders(stubs, EMAIL, PASSWORD, listOf(FOLDER))
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() = stubs.close()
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

    private val http by lazy { OkHttpClient.Builder().sslSocketFactory(stubs.sslContext().socketFactory, stubs.trustManager()).build() }
    private val json = ObjectMapper()
    private val token by lazy {
        http.newCall(
            Request.Builder().url(stubs.urls()["oauth2.token"]!!)
                .header("Authorization", Credentials.basic(StartStandIns.CLIENT_ID, StartStandIns.CLIENT_SECRET))
                .post(FormBody.Builder().add("grant_type", "password").add("username", EMAIL).add("password", PASSWORD)
                    .add("scope", "cloud.restfs").build()).build()
        ).execute().use { json.readTree(it.body!!.string())["access_token"].asText() }
    }

    /** The account's only share as the file store has it (RestFS `GET share` with the account's token). */
    private fun standInShare(): JsonNode? {
        val shares = http.newCall(
            Request.Builder().url(stubs.urls()["restfs"] + "share").header("Authorization", "Bearer $token")
                .header("X-UI-API-KEY", StartStandIns.RESTFS_API_KEY).build()
        ).execute().use { json.readTree(it.body!!.string()) }
        return shares.firstOrNull()
    }
}
