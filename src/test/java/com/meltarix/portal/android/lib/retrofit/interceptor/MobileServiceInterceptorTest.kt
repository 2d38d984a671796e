package com.meltarix.portal.android.lib.retrofit.interceptor

import com.meltarix.portal.android.lib.mobilecontext.MobileContextParser
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.rest.PacExposer
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MobileServiceInterceptorTest {

    private val serviceMap = """{"iapFacadeBaseUri": "https://facade.example/iap/", "iapFacadeAtHint": "iapfacade",
        "at-scopes": {"iapfacade": "cloud.iapfacade"}}"""

    private val sent = mutableListOf<Request>()
    private val scopes = mutableListOf<String>()

    private val executor = object : AuthorisedRequestExecutor {
        override fun getPacsExposer(): PacExposer? = MobileContextParser().parse(serviceMap)

        override fun getScopeResolver(): ScopeResolver = MobileContextParser().parseScopes(serviceMap)

        override fun executeCall(oAuthScope: String, request: Function1<String, Response>): Response {
            scopes += oAuthScope
            return request("Bearer token-of-$oAuthScope")
        }
    }

    private val client = OkHttpClient.Builder()
        .addInterceptor(MobileServiceInterceptor(object : AuthorisedRequestExecutorProvider {
            override fun provide(uuid: String) = executor
        }))
        .addInterceptor(Interceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("ok")
                .body("".toResponseBody(null)).build()
        })
        .build()

    @Test
    fun aMobileServiceRequestGoesToTheAccountsServiceWithItsToken() {
        client.newCall(
            Request.Builder()
                .url("https://iap-facade.mobile-service/templates/v3?entryPoint=x")
                .header("X-ACCOUNT-ID", "account-1")
                .build()
        ).execute().close()

        val request = sent.single()
        assertEquals("https://facade.example/templates/v3?entryPoint=x", request.url.toString())
        assertEquals("Bearer token-of-cloud.iapfacade", request.header("Authorization"))
        assertNull(request.header("X-ACCOUNT-ID"))
        assertEquals(listOf("cloud.iapfacade"), scopes)
    }

    @Test
    fun anyOtherRequestPassesUnchanged() {
        client.newCall(Request.Builder().url("https://other.example/path").build()).execute().close()

        assertEquals("https://other.example/path", sent.single().url.toString())
        assertNull(sent.single().header("Authorization"))
    }
}
