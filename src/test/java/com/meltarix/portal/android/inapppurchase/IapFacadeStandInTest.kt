package com.meltarix.portal.android.inapppurchase

import android.content.ContextWrapper
import com.meltarix.portal.android.inapppurchase.di.InAppPurchaseModule
import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeNotFound
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser
import com.meltarix.portal.android.inapppurchase.helper.FacadeLanguageHelper
import com.meltarix.portal.android.lib.mobilecontext.MobileContextParser
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.interceptor.AuthorisedRequestExecutor
import com.meltarix.portal.android.lib.retrofit.interceptor.AuthorisedRequestExecutorProvider
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor
import com.fasterxml.jackson.databind.ObjectMapper
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.Stubs

/**
 * The paywall's content comes from the facade stand-in through the app's own client: the module's
 * Retrofit service on its mobile-service address, the host's MobileServiceInterceptor with the
 * account's service map and token, and the template parser.
 */
@RunWith(RobolectricTestRunner::class)
class IapFacadeStandInTest {

    private val template = """{
      "templateId": "multiLandingPage",
      "content": {
        "preselectedCard": 1,
        "tracking": { "campaign": "spring", "variant": "a" },
        "cards": [
          { "product": { "headline": "Monthly" },
            "offers": [ { "sku": "sku.monthly", "offerId": 0, "button": { "text": "[PR] / [PE]" }, "tracking": { "uivariant": "m" } } ] },
          { "product": { "headline": "Yearly" },
            "offers": [ { "sku": "sku.yearly", "offerId": 0, "button": { "text": "[PR] / [PE]" }, "tracking": { "uivariant": "y" } } ] }
        ]
      },
      "debugInfo": { "brand": "gmx", "platform": "android", "templateVersion": "t1", "targetingId": 1,
        "campaignId": 2, "campaignUrl": "", "language": "en" }
    }"""

    private val options = Stubs.Options().serviceHosts().iapTemplate("drawer", template)
    private val account = options.account("user@example.com", "secret")
    private val stubs = Stubs.start(options)

    private val plain = OkHttpClient.Builder()
        .sslSocketFactory(stubs.sslContext().socketFactory, stubs.trustManager())
        .build()

    @After
    fun tearDown() = stubs.close()

    /** A password-grant token of the stand-in's sign-in for [scope]. */
    private fun token(scope: String): String {
        val form = FormBody.Builder()
            .add("grant_type", "password")
            .add("username", "user@example.com")
            .add("password", "secret")
            .add("scope", scope)
            .build()
        plain.newCall(Request.Builder().url(stubs.urls()["oauth2.token"]!!).post(form).build()).execute().use {
            return "Bearer " + ObjectMapper().readTree(it.body!!.string()).get("access_token").asText()
        }
    }

    private val serviceMap: String by lazy {
        val request = Request.Builder().url(stubs.urls()["oauth2.mobileContext"]!!).header("Authorization", token("")).build()
        plain.newCall(request).execute().use { it.body!!.string() }
    }

    private val accountExecutor = object : AuthorisedRequestExecutor {
        override fun getPacsExposer(): PacExposer? = MobileContextParser().parse(serviceMap)

        override fun getScopeResolver(): ScopeResolver = MobileContextParser().parseScopes(serviceMap)

        override fun executeCall(oAuthScope: String, request: Function1<String, Response>): Response = request(token(oAuthScope))
    }

    private val client = OkHttpClient.Builder()
        .sslSocketFactory(stubs.sslContext().socketFactory, stubs.trustManager())
        // The service hosts (iapfacade.localhost) are this machine.
        .dns(object : Dns { override fun lookup(hostname: String) = listOf(InetAddress.getLoopbackAddress()) })
        .addInterceptor(MobileServiceInterceptor(object : AuthorisedRequestExecutorProvider {
            override fun provide(uuid: String) = accountExecutor
        }))
        // mergeWith keeps only the scheme and host of the service map's address, so the request
        // leaves on 443; the stand-in listens on a free port instead.
        .addInterceptor(Interceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().url(request.url.newBuilder().port(stubs.baseUrl().substringAfterLast(':').toInt()).build()).build())
        })
        .build()

    // The facade serves the GMX, WEB.DE and mail.com apps; this one stands for the GMX app.
    private val gmxApp = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
        override fun getPackageName() = "com.meltarix.portal.android.onlinestorage.gmx"
    }

    private val repository = InAppPurchaseModule.provideIAPFacadesRepository(
        InAppPurchaseModule.provideIAPFacadeService(client, gmxApp),
        gmxApp,
        FacadeLanguageHelper(),
        TemplateParser(),
        EntryPointVersionProvider()
    )

    @Test
    fun thePaywallGetsTheEntryPointsOffersThatTheAppCanSell() {
        val content = runBlocking { repository.getContentV3("drawer", listOf("sku.yearly"), account.uuid()) }

        assertEquals(listOf("sku.yearly"), content.listAllOffersSkus())

        try {
            runBlocking { repository.getContentV3("upload_queue", listOf("sku.yearly"), account.uuid()) }
            fail("an entry point without a campaign has no content")
        } catch (expected: FacadeNotFound) {
        }
        try {
            runBlocking { repository.getContentV3("drawer", listOf("sku.other"), account.uuid()) }
            fail("nothing to sell is no content")
        } catch (expected: FacadeNotFound) {
        }
    }
}
