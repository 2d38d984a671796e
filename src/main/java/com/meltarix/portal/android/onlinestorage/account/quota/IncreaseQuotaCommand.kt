package com.meltarix.portal.android.onlinestorage.account.quota

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor
import timber.log.Timber

/**
 * Asks the server once to increase the cloud quota of an account. On success the account records
 * the call as done, so that no further increase is queued for it.
 */
class IncreaseQuotaCommand(
    private val accountUid: String?,
    private val quotaNetworkExecutor: QuotaNetworkExecutor
) : Command<IncreaseQuotaCommand.ExecutionResult> {

    enum class ExecutionResult {
        SUCCESS,
        RECOVERABLE_FAILURE,
        NON_RECOVEREABLE_FAILURE
    }

    override fun doCommand(): ExecutionResult {
        if (accountUid.isNullOrEmpty()) return ExecutionResult.NON_RECOVEREABLE_FAILURE
        return try {
            val response = quotaNetworkExecutor.increaseUserCloudQuota(accountUid)
            response.body()?.close()
            response.errorBody()?.close()
            when {
                response.isSuccessful -> {
                    markDone(accountUid)
                    ExecutionResult.SUCCESS
                }
                // The server or the connection may answer again later; other refusals stay.
                response.code() >= 500 || response.code() == 408 || response.code() == 429 ->
                    ExecutionResult.RECOVERABLE_FAILURE
                else -> ExecutionResult.NON_RECOVEREABLE_FAILURE
            }
        } catch (e: ServiceUnavailableException) {
            // The session offers no quota service for this account.
            Timber.w(e, "No quota increase service for the account")
            ExecutionResult.NON_RECOVEREABLE_FAILURE
        } catch (e: RequestException) {
            Timber.w(e, "Quota increase request failed")
            ExecutionResult.RECOVERABLE_FAILURE
        }
    }

    private fun markDone(accountUid: String) {
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().onlineStorageAccountManager
                .getAccount(AccountId(accountUid))?.setIncreaseQuotaCallDone()
        }
    }
}
