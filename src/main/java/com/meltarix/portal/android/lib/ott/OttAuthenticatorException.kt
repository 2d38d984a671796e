package com.meltarix.portal.android.lib.ott

/**
 * No access token could be had to request a one-time token.
 */
class OttAuthenticatorException(message: String, cause: Throwable) : Exception(message, cause)
