/*
 * Holds an access token with its absolute expiry time and builds the bearer header value;
 * isExpired treats the token as expired a safety margin early.
 */
package com.meltarix.portal.android.lib.requestflow

import java.util.concurrent.TimeUnit

class AccessToken(
        val token: String,
        val expirationTimeMillisUnixEpoch: Long,
        private val expirationMarginMillis: Long = TimeUnit.SECONDS.toMillis(10)
) {

    val bearerToken get() = ACCESS_TOKEN_PREFIX + token

    /**
     * With expiry 100000 and the default 10000 margin, any time from 90000 on counts as expired.
     */
    fun isExpired(currentTimeMillis: Long) = currentTimeMillis >= expirationTimeMillisUnixEpoch - expirationMarginMillis

    companion object {
        private const val ACCESS_TOKEN_PREFIX = "Bearer "
    }
}
