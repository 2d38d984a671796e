package com.meltarix.portal.android.lib.requestflow

import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.os.Bundle

import java.io.IOException

internal object AccessTokenResultDelegate {

    const val ERR_BUNDLE_MISSING = "unknown behavior, bundle is missing"
    const val ERR_TOKEN_EMPTY = "unknown behavior, auth token is empty"


    /**
     * Parses the resulting bundle for an access token.
     * @param bundle       the result bundle
     * @param tokenTtlFallback the access token TTL in milliseconds. only used if result does not hold a expiry field
     * @return an AccessToken object representing the result
     */
    @Throws(AuthenticatorException::class, IOException::class)
    fun parseAccessToken(bundle: Bundle, clock: Clock, tokenTtlFallback: Long): AccessToken {
        val authToken = bundle.getString(AccountManager.KEY_AUTHTOKEN)
        if (authToken != null && authToken.isNotEmpty()) {
            // The authenticator's expiry field wins; without it the token lives tokenTtlFallback
            // ms from the current clock time.
            val expirationTimeMillis = bundle.getLong("android.accounts.expiry", clock.currentTimeMillis + tokenTtlFallback)
            return AccessToken(authToken, expirationTimeMillis)
        }
        // error code >= 1 denotes an error
        if (bundle.getInt(AccountManager.KEY_ERROR_CODE, -1) > 0) {
            throwFromError(bundle.getInt(AccountManager.KEY_ERROR_CODE), bundle.getString(AccountManager.KEY_ERROR_MESSAGE))
        }
        throw IOException(ERR_TOKEN_EMPTY)
    }

    @Throws(AuthenticatorException::class, IOException::class)
    fun throwFromError(code: Int, message: String?): Nothing = when (code) {
        AccountManager.ERROR_CODE_NETWORK_ERROR -> throw IOException(message)
        AccountManager.ERROR_CODE_INVALID_RESPONSE -> throw AuthenticatorException(message)
        AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION -> throw UnsupportedOperationException(message)
        AccountManager.ERROR_CODE_BAD_ARGUMENTS -> throw IllegalArgumentException(message)
        else -> throw AuthenticatorException(message)
    }
}
