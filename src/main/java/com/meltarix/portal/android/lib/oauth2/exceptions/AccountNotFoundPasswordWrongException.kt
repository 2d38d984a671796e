package com.meltarix.portal.android.lib.oauth2.exceptions

/**
 * The account does not exist or the password is wrong.
 */
class AccountNotFoundPasswordWrongException(message: String, cause: Throwable? = null) : OAuth2LoginException(message, cause)
