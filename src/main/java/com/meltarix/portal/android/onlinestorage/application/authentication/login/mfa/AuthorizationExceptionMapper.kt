package com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa

import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.R

class AuthorizationExceptionMapper {

    @StringRes
    fun mapErrorCodeToLocalizedMessage(@AuthCodeGrandError error: String): Int {
        return when (error) {
            AuthCodeGrandError.TYPE_ERROR_TEMPORARILY_UNAVAILABLE -> {
                R.string.cloud_change_password_error_auth_grant_error_temporarily_unavailable
            }
            AuthCodeGrandError.TYPE_ACCESS_DENIED -> {
                R.string.cloud_change_password_error_auth_grant_error_access_denied
            }
            AuthCodeGrandError.TYPE_INVALID_REQUEST -> {
                R.string.cloud_change_password_error_auth_grant_error_invalid_request
            }
            AuthCodeGrandError.TYPE_INVALID_SCOPE -> {
                R.string.cloud_change_password_error_auth_grant_error_invalid_scope
            }
            AuthCodeGrandError.TYPE_SERVER_ERROR -> {
                R.string.cloud_change_password_error_auth_grant_error_server_error
            }
            AuthCodeGrandError.TYPE_UNAUTHORIZED_CLIENT -> {
                R.string.cloud_change_password_error_auth_grant_error_unauthorized_client
            }
            AuthCodeGrandError.TYPE_UNSUPPORTED_RESPONSE_TYPE -> {
                R.string.cloud_change_password_error_auth_grant_error_unsupported_response_type
            }
            AuthCodeGrandError.TYPE_STATE_ERROR -> {
                R.string.cloud_change_password_error_auth_grant_error_state_error
            }
            else -> {
                R.string.cloud_change_password_error_auth_grant_error_generic_message
            }
        }
    }
}
