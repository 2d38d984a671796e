package com.meltarix.portal.android.lib.oauth2

import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountLockedException
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountNotFoundPasswordWrongException
import com.meltarix.portal.android.lib.oauth2.exceptions.UseAuthorizationCodeGrantException
import java.net.URI
import okhttp3.OkHttpClient
import org.dmfs.oauth2.client.errors.TokenRequestError
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class OAuth2AuthenticatorTest {

    companion object {
        private lateinit var stubs: Stubs
        private lateinit var http: OkHttpClient

        @BeforeClass
        @JvmStatic
        fun startSignIn() {
            val options = Stubs.Options().client("client", "secret")
            options.account("user@example.com", "secret password")
            options.account("locked@example.com", "pw").locked()
            options.account("mfa@example.com", "pw").authorizationCodeOnly()
            stubs = Stubs.start(options)
            http = OkHttpClient.Builder().sslSocketFactory(stubs.sslContext().socketFactory, stubs.trustManager()).build()
        }

        @AfterClass
        @JvmStatic
        fun stopSignIn() = stubs.close()
    }

    private fun authenticator(clientSecret: String = "secret") = OAuth2Authenticator(
        OAuth2ClientFactory(
            brandName = "gmxnet",
            authorizationEndpoint = URI.create(stubs.urls()["oauth2.authorize"]!!),
            tokenEndpoint = URI.create(stubs.urls()["oauth2.token"]!!),
            contextEndpoint = URI.create(stubs.urls()["oauth2.mobileContext"]!!),
            redirectUri = URI.create("com.example.redirect://authorization_code_grant"),
            scope = "",
            clientId = "client",
            clientSecret = clientSecret
        ),
        http
    )

    @Test
    fun thePasswordGrantGivesTokensAndTheRefreshTokenGivesAScopedOne() {
        val token = authenticator().loginWithUsernamePassword("user@example.com", "secret password", "gmxnet")
        val refreshToken = token.refreshToken().toString()

        val scoped = authenticator().getAccessToken(refreshToken, "cloud.restfs")

        assertTrue(token.accessToken().isNotEmpty())
        assertEquals(1, stubs.refreshTokens("user@example.com"))
        assertTrue(scoped.accessToken().isNotEmpty())
        assertNotEquals(token.accessToken().toString(), scoped.accessToken().toString())
        assertEquals("cloud.restfs", scoped.scope().toString())
    }

    @Test
    fun refusedLoginsBecomeTheirLoginExceptions() {
        fun refusal(user: String, password: String) = runCatching {
            authenticator().loginWithUsernamePassword(user, password, "gmxnet")
        }.exceptionOrNull()

        assertTrue(refusal("locked@example.com", "pw") is AccountLockedException)
        assertTrue(refusal("user@example.com", "wrong") is AccountNotFoundPasswordWrongException)
        val mfa = refusal("mfa@example.com", "pw")
        assertEquals("gmxnet", (mfa as UseAuthorizationCodeGrantException).eueBrand)
    }

    @Test
    fun anUnknownRefreshTokenIsRefused() {
        val error = runCatching { authenticator().getAccessToken("no such token", "cloud.restfs") }.exceptionOrNull()

        assertTrue(error.toString(), error is TokenRequestError)
    }

    @Test
    fun theAuthorizationUrlCarriesThePkceChallenge() {
        val url = authenticator().createAuthorizationUrl("user@example.com", "verifier", "challenge", "state-1")
        assertEquals("code", url.getQueryParameter("response_type"))
        assertEquals("client", url.getQueryParameter("client_id"))
        assertEquals("challenge", url.getQueryParameter("code_challenge"))
        assertEquals("S256", url.getQueryParameter("code_challenge_method"))
        assertEquals("state-1", url.getQueryParameter("state"))
        assertEquals("user@example.com", url.getQueryParameter("login_hint"))
    }
}
