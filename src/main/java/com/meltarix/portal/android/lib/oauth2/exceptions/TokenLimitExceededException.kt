package com.meltarix.portal.android.lib.oauth2.exceptions

/**
 * The account has more tokens than the service allows.
 */
class TokenLimitExceededException(message: String, cause: Throwable? = null) : OAuth2LoginException(message, cause)
