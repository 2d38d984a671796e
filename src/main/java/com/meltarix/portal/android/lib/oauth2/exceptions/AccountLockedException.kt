package com.meltarix.portal.android.lib.oauth2.exceptions

/**
 * The account is locked.
 */
class AccountLockedException(message: String, cause: Throwable? = null) : OAuth2LoginException(message, cause)
