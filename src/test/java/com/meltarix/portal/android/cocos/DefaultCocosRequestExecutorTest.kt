package com.meltarix.portal.android.cocos

import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.onlinestorage.config.cocos.configuration.AppSettingsConfiguration
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubs.Stubs

class DefaultCocosRequestExecutorTest {

    companion object {
        private lateinit var stubs: Stubs

        @BeforeClass
        @JvmStatic
        fun startConfigService() {
            stubs = Stubs.start(
                Stubs.Options().cocos(
                    "cloud-app-settings",
                    """{"monitoring":{"isAppMonEnabled":true},"attentionMessage":{"enabledMessageIds":[3,5]},"unknownSection":{"x":1}}"""
                )
            )
        }

        @AfterClass
        @JvmStatic
        fun stopConfigService() = stubs.close()
    }

    private val configService
        get() = OkHttpClient.Builder()
            .sslSocketFactory(stubs.sslContext().socketFactory, stubs.trustManager())
            .addInterceptor(Interceptor { chain -> chain.proceed(chain.request()).also { requests += chain.request() } })
            .build()

    private val requests = mutableListOf<Request>()

    private fun clientAnswering(code: Int, body: String) = OkHttpClient.Builder()
        .addInterceptor(Interceptor { chain ->
            requests += chain.request()
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message("answer")
                .body(body.toResponseBody("application/json".toMediaType()))
                .build()
        })
        .build()

    private var bundleId = "cloud-app-settings"

    private val configuration = object : CocosConfiguration {
        override fun getCocosContext(): CocosContext = CocosContextBuilder()
            .setAppName("file")
            .setVersionName("7.26.0")
            .setVersionCode(38174)
            .setLanguage("de_DE")
            .setAppBrand(AppBrand.GMX)
            .setDeviceType("phone")
            .setOsVersion(35)
            .setManufacturer("maker")
            .setModel("model")
            .addAccount(AccountBuilder().setHashedAccountId("hashed").setBrand(AccountBrand.GMXNET).setIsPaymail(false).build())
            .build()

        override fun getCocosEndpointUrl() = stubs.urls()["cocos.lookup"]!!

        override fun getCocosBundleId() = bundleId
    }

    private fun lookUp(client: OkHttpClient): Pair<AppSettingsConfiguration?, CocosException?> {
        var received: AppSettingsConfiguration? = null
        var error: CocosException? = null
        DefaultCocosRequestExecutor(
            configuration,
            TypeConstructor.constructType(AppSettingsConfiguration::class.java),
            false,
            AppConfigurationType(),
            client
        ).executeCocosRequest(object : CocosCallback<AppSettingsConfiguration> {
            override fun onSuccess(result: AppSettingsConfiguration) {
                received = result
            }

            override fun onError(exception: CocosException) {
                error = exception
            }
        })
        return received to error
    }

    @Test
    fun theDocumentOfTheBundleIsReadAndTheContextIsPosted() {
        val (result, error) = lookUp(configService)

        assertNull(error)
        assertTrue(result!!.monitoringConfiguration.isAppMonEnabled)
        assertEquals(listOf(3, 5), result.attentionMessageConfiguration.enabledMessageIds)
        val request = requests.single()
        assertEquals("POST", request.method)
        assertTrue(request.body!!.contentType().toString().startsWith(DefaultCocosRequestExecutor.LOOKUP_CONTENT_TYPE))
        val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        assertTrue(body, body.contains("\"configurationType\":\"app\""))
        assertTrue(body, body.contains("\"hashedAccountId\":\"hashed\""))
        assertTrue(body, body.contains("\"brand\":\"gmx\""))
    }

    @Test
    fun aFailedMergeIsAnError() {
        val (result, error) = lookUp(clientAnswering(200, """{"mergeStatus":"FAILED","lookupPayload":[]}"""))

        assertNull(result)
        assertTrue(error!!.message!!.contains("FAILED"))
    }

    @Test
    fun anErrorStatusIsAnError() {
        bundleId = "no-such-bundle"

        val (result, error) = lookUp(configService)

        assertNull(result)
        assertTrue(error!!.message!!.contains("404"))
    }

    @Test
    fun aDocumentOfTheWrongShapeIsAnErrorCausedByIllegalArgument() {
        val answer = """{"mergeStatus":"SUCCESS","lookupPayload":[{"document":{"monitoring":[1,2]}}]}"""

        val (result, error) = lookUp(clientAnswering(200, answer))

        assertNull(result)
        assertTrue(error!!.cause is IllegalArgumentException)
    }
}
