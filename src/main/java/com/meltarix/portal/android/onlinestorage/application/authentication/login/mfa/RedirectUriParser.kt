package com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa

import android.net.Uri

class RedirectUriParser(private val codeVerifierUtil: CodeVerifierUtil) {

    /**
     * **Throws** [AuthorizationCodeGrantException] if authorization request error-response occurs
     *
     * @param uri to be parsed
     * @return the **authorization-code**
     *
     */
    @Throws(AuthorizationCodeGrantException::class)
    fun extractAuthorizationCode(uri: Uri): String {
        if ("com.gmx.androidcloud.redirect" != uri.scheme) {
            throw IllegalArgumentException("Wrong uri scheme: ${uri.scheme}")
        }

        val state: String? = uri.getQueryParameter("state")
        if (state != null && state == codeVerifierUtil.lastState) {
            uri.getQueryParameter("code")?.let { return it }
            uri.getQueryParameter("error")?.let { throw AuthorizationCodeGrantException(it) }
        }
        throw AuthorizationCodeGrantException()
    }
}
