package com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa

class AuthorizationCodeGrantException(@AuthCodeGrandError val error: String) :
    Exception(error) {

    constructor() : this(AuthCodeGrandError.TYPE_STATE_ERROR)

    fun isRetryPossible(): Boolean = when (error) {
        AuthCodeGrandError.TYPE_INVALID_REQUEST,
        AuthCodeGrandError.TYPE_UNAUTHORIZED_CLIENT,
        AuthCodeGrandError.TYPE_ACCESS_DENIED,
        AuthCodeGrandError.TYPE_UNSUPPORTED_RESPONSE_TYPE,
        AuthCodeGrandError.TYPE_INVALID_SCOPE,
        -> false

        else -> true
    }
}
