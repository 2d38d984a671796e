package com.meltarix.portal.android.lib.oauth2

import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountLockedException
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountNotFoundPasswordWrongException
import com.meltarix.portal.android.lib.oauth2.exceptions.UseAuthorizationCodeGrantException
import java.net.URI
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.dmfs.oauth2.client.errors.TokenRequestError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OAuth2AuthenticatorTest {

    private val requests = mutableListOf<Request>()
    private val bodies = mutableListOf<String>()

    private val factory = OAuth2ClientFactory(
        brandName = "gmxnet",
        authorizationEndpoint = URI.create("https://login.example/oauth2/authorize"),
        tokenEndpoint = URI.create("https://login.example/oauth2/token"),
        contextEndpoint = URI.create("https://login.example/oauth2/context"),
        redirectUri = URI.create("com.example.redirect://authorization_code_grant"),
        scope = "",
        clientId = "client",
        clientSecret = "secret"
    )

    private fun authenticator(code: Int, json: String) = OAuth2Authenticator(
        factory,
        OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            requests += chain.request()
            bodies += Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("answer")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }).build()
    )

    @Test
    fun thePasswordGrantGivesTheTokens() {
        val token = authenticator(
            200,
            """{"access_token":"access","token_type":"Bearer","expires_in":3600,"refresh_token":"refresh","scope":""}"""
        ).loginWithUsernamePassword("user@example.com", "secret password", "gmxnet")

        assertEquals("access", token.accessToken().toString())
        assertEquals("refresh", token.refreshToken().toString())
        val request = requests.single()
        assertEquals("https://login.example/oauth2/token", request.url.toString())
        assertTrue(request.header("Authorization")!!.startsWith("Basic "))
        assertTrue(bodies.single(), bodies.single().contains("grant_type=password"))
        assertTrue(bodies.single(), bodies.single().contains("username=user%40example.com"))
    }

    @Test
    fun aRefreshAsksForTheScope() {
        val token = authenticator(
            200,
            """{"access_token":"restfs-token","token_type":"Bearer","expires_in":3600,"scope":"cloud.restfs"}"""
        ).getAccessToken("refresh", "cloud.restfs")

        assertEquals("restfs-token", token.accessToken().toString())
        assertTrue(bodies.single(), bodies.single().contains("grant_type=refresh_token"))
        assertTrue(bodies.single(), bodies.single().contains("scope=cloud.restfs"))
    }

    @Test
    fun refusedLoginsBecomeTheirLoginExceptions() {
        fun refusal(description: String) = runCatching {
            authenticator(400, """{"error":"invalid_grant","error_description":"$description"}""")
                .loginWithUsernamePassword("user@example.com", "wrong", "gmxnet")
        }.exceptionOrNull()

        assertTrue(refusal("Perm.ACCOUNT_LOCKED") is AccountLockedException)
        assertTrue(refusal("Perm.BAD_PASSWORD") is AccountNotFoundPasswordWrongException)
        val mfa = refusal("Perm.USE_AUTHORIZATION_CODE_GRANT")
        assertEquals("gmxnet", (mfa as UseAuthorizationCodeGrantException).eueBrand)
    }

    @Test
    fun otherErrorsStayTokenRequestErrors() {
        val error = runCatching {
            authenticator(400, """{"error":"invalid_client"}""").loginWithUsernamePassword("user", "pw", "gmxnet")
        }.exceptionOrNull()

        assertTrue(error.toString(), error is TokenRequestError)
    }

    @Test
    fun theAuthorizationUrlCarriesThePkceChallenge() {
        val url = authenticator(200, "{}").createAuthorizationUrl("user@example.com", "verifier", "challenge", "state-1")

        assertEquals("code", url.getQueryParameter("response_type"))
        assertEquals("client", url.getQueryParameter("client_id"))
        assertEquals("challenge", url.getQueryParameter("code_challenge"))
        assertEquals("S256", url.getQueryParameter("code_challenge_method"))
        assertEquals("state-1", url.getQueryParameter("state"))
        assertEquals("user@example.com", url.getQueryParameter("login_hint"))
    }
}
