package com.meltarix.portal.android.onlinestorage.shares

/**
 * Tells from a share's expiration time whether the share has expired. The server marks a share
 * without expiry with -1 (or leaves the time out); the app stores 1 for a share it found expired
 * without knowing when.
 */
class ShareExpirityDecider {

    fun isEverlasting(expirationMillis: Long?): Boolean = expirationMillis == null || expirationMillis < 0

    fun isExpired(expirationMillis: Long?): Boolean =
        !isEverlasting(expirationMillis) && expirationMillis!! <= System.currentTimeMillis()
}
