package com.meltarix.portal.android.lib.authenticator

import android.accounts.AccountManager
import android.os.Bundle

/**
 * The account authenticator could not give a token.
 *
 * @param errorCode one of the AccountManager.ERROR_CODE_ values
 */
class AuthenticationException(val errorCode: Int, message: String?) : Exception(message) {

    /**
     * @return the error as the result bundle of the account authenticator
     */
    fun toBundle(): Bundle = Bundle().apply {
        putInt(AccountManager.KEY_ERROR_CODE, errorCode)
        putString(AccountManager.KEY_ERROR_MESSAGE, message)
    }
}
