package com.meltarix.portal.android.lib.authenticator.oauth2client

/**
 * Hands out the OAuth2 client credentials of the app, per brand (see Brand.getBrandName).
 */
interface OAuth2CredentialStore {
    fun clientId(brandName: String): String

    fun clientSecret(brandName: String): String
}
