package com.meltarix.portal.android.lib.authenticator.oauth2client

import android.content.res.Resources
import com.meltarix.portal.android.lib.LoginLogicConfig
import com.meltarix.portal.android.onlinestorage.module.R
import java.net.URI
import org.json.JSONObject

/**
 * Builds the OAuth2 clients of the brands from the JSON resource raw/oauth2_clients: per brand
 * name its "authorizationEndpoint", "tokenEndpoint", "contextEndpoint", "redirectUri" and
 * "scope". In the endpoints "{base}" stands for the string resource cloud_oauth2_base_url.
 * The credentials come from the credential store.
 */
class JsonOAuth2ClientFactoryFactory(
    private val credentialStore: OAuth2CredentialStore,
    private val resources: Resources
) {

    /**
     * @throws IllegalArgumentException if the brand has no client, or an endpoint is not HTTPS
     * while [LoginLogicConfig.blockHttp] is on
     */
    fun oAuth2ClientFactory(brandName: String): OAuth2ClientFactory {
        val clients = JSONObject(resources.openRawResource(R.raw.oauth2_clients).bufferedReader().use { it.readText() })
        val client = clients.optJSONObject(brandName)
            ?: throw IllegalArgumentException("No OAuth2 client for the brand $brandName")
        val base = resources.getString(R.string.cloud_oauth2_base_url).trimEnd('/')
        fun endpoint(name: String): URI {
            val uri = URI.create(client.getString(name).replace(BASE_PLACEHOLDER, base))
            require(!LoginLogicConfig.blockHttp || uri.scheme != SCHEME_HTTP) { "$name of $brandName is not HTTPS: $uri" }
            return uri
        }
        return OAuth2ClientFactory(
            brandName = brandName,
            authorizationEndpoint = endpoint("authorizationEndpoint"),
            tokenEndpoint = endpoint("tokenEndpoint"),
            contextEndpoint = endpoint("contextEndpoint"),
            redirectUri = URI.create(client.getString("redirectUri")),
            scope = client.optString("scope"),
            clientId = credentialStore.clientId(brandName),
            clientSecret = credentialStore.clientSecret(brandName)
        )
    }

    private companion object {
        const val BASE_PLACEHOLDER = "{base}"
        const val SCHEME_HTTP = "http"
    }
}
