/*
 * Names the categories a login failure can fall into, from wrong credentials and network errors to
 * SSL, lock and IP-block cases.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login

enum class LoginErrorType {
    UNKNOWN,
    WRONG_CREDENTIALS,
    NETWORK_ERROR,
    GENERIC_ERROR,
    USER_LOCKED,
    SSL_HANDSHAKE_ERROR,
    SSL_CERTIFICATE_ERROR,
    USE_AUTHORIZATION_CODE_GRANT,
    ACCOUNT_MISMATCH,
    IP_BLOCKED
}
