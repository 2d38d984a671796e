package com.meltarix.portal.android.lib.oauth2

import android.net.Uri
import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountLockedException
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountNotFoundPasswordWrongException
import com.meltarix.portal.android.lib.oauth2.exceptions.IpBlockedException
import com.meltarix.portal.android.lib.oauth2.exceptions.OAuth2LoginException
import com.meltarix.portal.android.lib.oauth2.exceptions.TokenLimitExceededException
import com.meltarix.portal.android.lib.oauth2.exceptions.UseAuthorizationCodeGrantException
import java.io.IOException
import java.net.URI
import okhttp3.OkHttpClient
import org.dmfs.httpessentials.exceptions.ProtocolError
import org.dmfs.httpessentials.exceptions.ProtocolException
import org.dmfs.oauth2.client.OAuth2AccessToken
import org.dmfs.oauth2.client.OAuth2AuthCodeAuthorization
import org.dmfs.oauth2.client.OAuth2Scope
import org.dmfs.oauth2.client.errors.TokenRequestError
import org.dmfs.oauth2.client.grants.ResourceOwnerPasswordGrant
import org.dmfs.oauth2.client.http.requests.AuthorizationCodeTokenRequest
import org.dmfs.oauth2.client.http.requests.RefreshTokenRequest
import org.dmfs.oauth2.client.scope.StringScope
import org.dmfs.rfc3986.encoding.Precoded
import org.dmfs.rfc3986.uris.LazyUri

/**
 * Logs an account in at the OAuth2 service of its brand and gets its access tokens, with the
 * password grant, the authorization code grant (with PKCE) and the refresh token grant.
 */
class OAuth2Authenticator(
    private val oAuth2ClientFactory: OAuth2ClientFactory,
    okHttpClient: OkHttpClient
) {
    private val executor = OkHttpRequestExecutor(okHttpClient)

    /**
     * @param brandName the brand logged in at; a login that needs the authorization code grant
     * is to be started there
     * @throws OAuth2LoginException if the service refuses the login for a reason the user can act on
     */
    @Throws(IOException::class, ProtocolError::class, ProtocolException::class, OAuth2LoginException::class)
    fun loginWithUsernamePassword(username: String, password: String, brandName: String): OAuth2AccessToken = try {
        ResourceOwnerPasswordGrant(oAuth2ClientFactory.oAuth2Client(), StringScope(oAuth2ClientFactory.scope), username, password)
            .accessToken(executor)
    } catch (error: TokenRequestError) {
        throw loginException(error, brandName) ?: error
    }

    /**
     * @param codeVerifier the PKCE verifier of the code challenge the authorization was asked with
     */
    @Throws(IOException::class, ProtocolError::class, ProtocolException::class)
    fun loginWithAuthorizationCode(authorizationCode: String, redirectUri: URI, codeVerifier: String, scope: String): OAuth2AccessToken {
        val authorization = object : OAuth2AuthCodeAuthorization {
            override fun code(): CharSequence = authorizationCode

            override fun scope(): OAuth2Scope = StringScope(scope)
        }
        return oAuth2ClientFactory.oAuth2Client().accessToken(
            AuthorizationCodeTokenRequest(authorization, LazyUri(Precoded(redirectUri.toString())), codeVerifier),
            executor
        )
    }

    /**
     * @param scope the scope of the access token
     */
    @Throws(IOException::class, ProtocolError::class, ProtocolException::class)
    fun getAccessToken(refreshToken: String, scope: String): OAuth2AccessToken =
        oAuth2ClientFactory.oAuth2Client().accessToken(RefreshTokenRequest(refreshToken, StringScope(scope)), executor)

    /**
     * @return the page where the user logs in for the authorization code grant
     */
    fun createAuthorizationUrl(emailAddress: String, codeVerifier: String, codeChallenge: String, state: String): Uri =
        Uri.parse(oAuth2ClientFactory.authorizationEndpoint()).buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", oAuth2ClientFactory.clientId)
            .appendQueryParameter("redirect_uri", oAuth2ClientFactory.redirectUri.toString())
            .appendQueryParameter("scope", oAuth2ClientFactory.scope)
            .appendQueryParameter("state", state)
            .appendQueryParameter("code_challenge", codeChallenge)
            .appendQueryParameter("code_challenge_method", CODE_CHALLENGE_METHOD)
            .appendQueryParameter("login_hint", emailAddress)
            .build()

    private fun loginException(error: TokenRequestError, brandName: String): OAuth2LoginException? {
        if (error.error() != ERROR_INVALID_GRANT) return null
        val message = "${error.error()}:${error.description()}"
        return when (error.description()) {
            DESCRIPTION_ACCOUNT_LOCKED -> AccountLockedException(message, error)
            DESCRIPTION_TOKEN_LIMIT_EXCEEDED -> TokenLimitExceededException(message, error)
            DESCRIPTION_IP_BLOCKED -> IpBlockedException(message, error)
            DESCRIPTION_USE_AUTHORIZATION_CODE_GRANT -> UseAuthorizationCodeGrantException(brandName, message, error)
            else -> AccountNotFoundPasswordWrongException(message, error)
        }
    }

    private companion object {
        const val ERROR_INVALID_GRANT = "invalid_grant"
        const val DESCRIPTION_ACCOUNT_LOCKED = "Perm.ACCOUNT_LOCKED"
        const val DESCRIPTION_TOKEN_LIMIT_EXCEEDED = "Perm.TOKEN_LIMIT_EXCEEDED"
        const val DESCRIPTION_IP_BLOCKED = "Perm.IP_BLOCKED"
        const val DESCRIPTION_USE_AUTHORIZATION_CODE_GRANT = "Perm.USE_AUTHORIZATION_CODE_GRANT"
        const val CODE_CHALLENGE_METHOD = "S256"
    }
}
