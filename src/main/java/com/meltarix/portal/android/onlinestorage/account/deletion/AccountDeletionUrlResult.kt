package com.meltarix.portal.android.onlinestorage.account.deletion

/** The address of the account-deletion page, signed in with a one-time token, or the failure. */
sealed class AccountDeletionUrlResult {

    data class Success(val accountDeletionUrl: String) : AccountDeletionUrlResult()

    data object Error : AccountDeletionUrlResult()
}
