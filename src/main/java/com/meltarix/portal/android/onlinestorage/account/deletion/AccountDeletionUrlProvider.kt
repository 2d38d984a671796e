package com.meltarix.portal.android.onlinestorage.account.deletion

import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Gets the address of the account-deletion page for one account, signed in with a one-time token,
 * off the main thread.
 */
class AccountDeletionUrlProvider(
    private val accountDeletionOttProvider: AccountDeletionOttProvider,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    private val ioDispatcher: CoroutineContext,
) {

    suspend fun fetchAccountDeletionUrl(accountId: AccountId): AccountDeletionUrlResult = withContext(ioDispatcher) {
        val account = onlineStorageAccountManager.getAccount(accountId)
        if (account == null) {
            AccountDeletionUrlResult.Error
        } else {
            try {
                AccountDeletionUrlResult.Success(accountDeletionOttProvider.fetchAccountDeletionPageUrl(account.toHostAccount()))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "No account deletion URL")
                AccountDeletionUrlResult.Error
            }
        }
    }
}
