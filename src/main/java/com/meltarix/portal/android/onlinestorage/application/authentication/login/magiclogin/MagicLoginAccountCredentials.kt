package com.meltarix.portal.android.onlinestorage.application.authentication.login.magiclogin

import java.io.Serializable

/**
 * The login name and password taken from the mail app's Android account, offered for magic login.
 */
data class MagicLoginAccountCredentials(val username: String, val password: String) : Serializable {
    // The password is left out, so logging the credentials never shows it.
    override fun toString(): String = "MagicLoginAccountCredentials(username=$username)"
}
