package com.meltarix.portal.android.lib.oauth2.exceptions

/**
 * The account must log in with the authorization code grant (multi-factor login in the browser)
 * instead of the password.
 *
 * @param eueBrand the brand name to start the authorization code login with
 */
class UseAuthorizationCodeGrantException(
    val eueBrand: String,
    message: String,
    cause: Throwable? = null
) : OAuth2LoginException(message, cause)
