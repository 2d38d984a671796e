package com.meltarix.portal.android.lib.requestflow

import com.meltarix.portal.android.lib.RequestException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header

class RetrofitRequestFlowTest {

    private interface Api {
        @GET("resource")
        fun get(@Header("Authorization") token: String): Call<ResponseBody>
    }

    private class CountingSession(private var available: Boolean) : LoginSession {
        var mobileContextRequests = 0
        private var version = 0

        override fun getVersion() = version

        override fun getLock(): Any = this

        override fun isMobileContextAvailable() = available

        override fun requestMobileContext() {
            mobileContextRequests++
            available = true
            version++
        }

        override fun handleTokenInvalidException(exception: Exception) {
        }
    }

    /**
     * A service whose server answers with the given status codes in turn; an IOException when none
     * is left.
     */
    private fun api(statusCodes: MutableList<Int>, served: MutableList<Int>): Api {
        val client = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val code = statusCodes.removeFirstOrNull() ?: throw IOException("offline")
                served += code
                Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(code)
                    .message("status $code")
                    .body("body $code".toResponseBody(null))
                    .build()
            })
            .build()
        return Retrofit.Builder().baseUrl("https://service.example/").client(client).build().create(Api::class.java)
    }

    private fun flow(session: LoginSession, api: Api) = object : RetrofitRequestFlow<ResponseBody>(session, null) {
        override fun getOAuthScope(): String? = null

        override fun request(accessToken: String): Call<ResponseBody> = api.get(accessToken)
    }

    @Test
    fun aMissingMobileContextIsRequestedBeforeTheCall() {
        val session = CountingSession(available = false)
        val served = mutableListOf<Int>()

        val response = flow(session, api(mutableListOf(200), served)).execute()

        assertEquals("body 200", response.body()!!.string())
        assertEquals(1, session.mobileContextRequests)
        assertEquals(listOf(200), served)
    }

    @Test
    fun anUnauthorizedAnswerRenewsTheSessionAndIsRetriedOnlyOnce() {
        val session = CountingSession(available = true)
        val served = mutableListOf<Int>()

        val response = flow(session, api(mutableListOf(401, 403, 200), served)).execute()

        assertEquals(403, response.code())
        assertEquals(1, session.mobileContextRequests)
        assertEquals(listOf(401, 403), served)
    }

    @Test
    fun aFailureOfTheCallBecomesARequestException() {
        val session = CountingSession(available = true)

        val error = runCatching { flow(session, api(mutableListOf(), mutableListOf())).execute() }.exceptionOrNull()

        assertTrue(error is RequestException)
        assertTrue(error!!.cause is IOException)
    }
}
