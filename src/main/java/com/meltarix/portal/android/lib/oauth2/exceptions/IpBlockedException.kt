package com.meltarix.portal.android.lib.oauth2.exceptions

/**
 * Logins from this IP address are blocked.
 */
class IpBlockedException(message: String, cause: Throwable? = null) : OAuth2LoginException(message, cause)
