package com.meltarix.portal.android.onlinestorage.shares.link

import android.os.Looper
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import java.nio.file.Path
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.Stubs

/**
 * Opening someone else's share link: the view model that ExternalShareFragment gets from the
 * app's graph reads the share through the guest API of the file-store stand-in, asks for the PIN,
 * refuses a wrong one, lists the folder with the right one, and tells expired and unknown shares.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalShareLinkTest {

    companion object {
        private const val OWNER = "owner@example.com"
        private const val KEY = "owner-restfs-key"
        private lateinit var stubs: Stubs
        private val json = ObjectMapper()

        @BeforeClass
        @JvmStatic
        fun start() {
            val o = Stubs.Options().port(18443).keyDir(Path.of("target/stubs-tls")).installTrustStore().apiKey(KEY)
            o.account(OWNER, "secret")
            stubs = Stubs.start(o)
        }

        @AfterClass
        @JvmStatic
        fun stop() = stubs.close()
    }

    private val http by lazy {
        OkHttpClient.Builder().sslSocketFactory(stubs.sslContext().socketFactory, stubs.trustManager()).build()
    }
    private val owner get() = stubs.account(OWNER).osServiceId()

    @Test
    fun aShareLinkAsksForItsPinAndThenListsTheSharedFolder() {
        val token = share(folder("Holiday", "Day 1", "Day 2"), """{"guestEmail":"!ano","pin":"Sun2024","permission":{"readable":true}}""")
        val model = viewModel()

        model.initialize(null, owner, token, AccountId("guest"), true)
        assertEquals(ShareContentState.REQUIRE_PIN, awaitState(model))

        model.getShareDetails(pin = "Rain2024")
        assertEquals(ShareContentState.WRONG_PIN, awaitState(model))

        model.getShareDetails(pin = "Sun2024")
        val loaded = awaitState(model) as ShareContentState.LOADED
        assertEquals(setOf("Day 1", "Day 2"), loaded.resources.map { it.name }.toSet())
        assertEquals("Holiday", model.titleLiveData.value)
        assertEquals(false, model.writableActionsVisibilityLiveData.value)
    }

    @Test
    fun expiredAndUnknownSharesAreToldApart() {
        val expiry = System.currentTimeMillis() + 1500
        val token = share(folder("Old"), """{"guestEmail":"!ano","expirationMillis":$expiry,"permission":{"readable":true}}""")
        Thread.sleep(2000)
        val expired = viewModel()
        expired.initialize(null, owner, token, AccountId("guest"), true)
        assertEquals(ShareContentState.ERROR.EXPIRED_SHARE, awaitState(expired))

        val unknown = viewModel()
        unknown.initialize(null, owner, "no-such-token", AccountId("guest"), true)
        assertEquals(ShareContentState.ERROR.NOT_FOUND, awaitState(unknown))
    }

    private fun viewModel(): ExternalShareViewModel {
        val fragment = ExternalShareFragment()
        ComponentProvider.getApplicationComponent().inject(fragment)
        return fragment.externalShareViewModelFactory.create(ExternalShareViewModel::class.java)
    }

    /** Runs the main looper until the share screen's content state has left LOADING. */
    private fun awaitState(model: ExternalShareViewModel): ShareContentState {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = model.shareContentStateLiveData.value
            if (state != null && state !is ShareContentState.LOADING) return state
            Thread.sleep(20)
        }
        error("The share screen stayed loading")
    }

    /** The owner's own client makes a folder with subfolders in the root and returns its id. */
    private fun folder(name: String, vararg children: String): String {
        val id = create("resourceAlias/ROOT", name)
        children.forEach { create(id, it) }
        return id
    }

    private fun create(parent: String, name: String): String {
        val part = restfs("$parent/children", """[{"path":"$name","resourceType":"CONTAINER"}]""").elements().next()
        return part["headers"]["location"].asText().substringAfter("../")
    }

    private fun share(id: String, body: String): String =
        restfs("$id/share", "[$body]")["!ano"]["entity"]["guestToken"].asText()

    private fun restfs(path: String, body: String): JsonNode {
        val tokens = http.newCall(
            Request.Builder().url(stubs.urls()["oauth2.token"]!!).header("Authorization", Credentials.basic("owner-app", "x"))
                .post(FormBody.Builder().add("grant_type", "password").add("username", OWNER).add("password", "secret")
                    .add("scope", "cloud.restfs").build()).build()
        ).execute().use { json.readTree(it.body!!.string()) }
        val request = Request.Builder().url(stubs.urls()["restfs"] + path)
            .header("Authorization", "Bearer " + tokens["access_token"].asText()).header("X-UI-API-KEY", KEY)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { json.readTree(it.body!!.string()) }
    }
}
