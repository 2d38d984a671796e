package com.meltarix.portal.android.lib.oauth2.exceptions

/**
 * A login was refused for a reason the user can act on; the subclasses tell which.
 */
open class OAuth2LoginException(message: String, cause: Throwable? = null) : Exception(message, cause)
