package com.meltarix.portal.android.lib.authenticator.oauth2client

import java.net.URI
import org.dmfs.oauth2.client.BasicOAuth2AuthorizationProvider
import org.dmfs.oauth2.client.BasicOAuth2Client
import org.dmfs.oauth2.client.BasicOAuth2ClientCredentials
import org.dmfs.oauth2.client.OAuth2Client
import org.dmfs.rfc5545.Duration

/**
 * The OAuth2 client of one brand: its endpoints, its scope and its credentials.
 *
 * @param contextEndpoint where the account's mobile context (service map) is fetched
 */
class OAuth2ClientFactory(
    val brandName: String,
    private val authorizationEndpoint: URI,
    private val tokenEndpoint: URI,
    private val contextEndpoint: URI,
    val redirectUri: URI,
    val scope: String,
    val clientId: String,
    private val clientSecret: String
) {
    fun tokenEndpoint(): String = tokenEndpoint.toString()

    fun contextEndpoint(): String = contextEndpoint.toString()

    fun authorizationEndpoint(): String = authorizationEndpoint.toString()

    fun oAuth2Client(): OAuth2Client = BasicOAuth2Client(
        BasicOAuth2AuthorizationProvider(authorizationEndpoint, tokenEndpoint, DEFAULT_TOKEN_TTL),
        BasicOAuth2ClientCredentials(clientId, clientSecret),
        redirectUri
    )

    private companion object {
        /**
         * Used when a token answer names no lifetime: one hour.
         */
        val DEFAULT_TOKEN_TTL = Duration(1, 0, 3600)
    }
}
