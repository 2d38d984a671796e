package com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa

import androidx.annotation.StringDef

@StringDef(
    value = [
        AuthCodeGrandError.TYPE_INVALID_REQUEST,
        AuthCodeGrandError.TYPE_UNAUTHORIZED_CLIENT,
        AuthCodeGrandError.TYPE_ACCESS_DENIED,
        AuthCodeGrandError.TYPE_UNSUPPORTED_RESPONSE_TYPE,
        AuthCodeGrandError.TYPE_INVALID_SCOPE,
        AuthCodeGrandError.TYPE_ERROR_TEMPORARILY_UNAVAILABLE,
        AuthCodeGrandError.TYPE_SERVER_ERROR,
        AuthCodeGrandError.TYPE_STATE_ERROR,
    ],
)
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthCodeGrandError {
    companion object {
        // AuthorizationRequestErrorResponseTypes

        const val TYPE_INVALID_REQUEST = "invalid_request"
        const val TYPE_UNAUTHORIZED_CLIENT = "unauthorized_client"
        const val TYPE_ACCESS_DENIED = "access_denied"
        const val TYPE_UNSUPPORTED_RESPONSE_TYPE = "unsupported_response_type"
        const val TYPE_INVALID_SCOPE = "invalid_scope"
        const val TYPE_ERROR_TEMPORARILY_UNAVAILABLE = "temporarily_unavailable"
        const val TYPE_SERVER_ERROR = "server_error"

        /**
         * Pseudo type which is used to indicate a mismatching state parameter.
         * Doesn't actually exist in the spec.
         */
        const val TYPE_STATE_ERROR = "state_error"
    }
}
