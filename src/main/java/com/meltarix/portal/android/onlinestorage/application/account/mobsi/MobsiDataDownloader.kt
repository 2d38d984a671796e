/*
 * For brands with the mobsi capability, fetches user data for each known account through a fresh
 * network executor. A successful body is handed to a per-account MobsiStore via
 * storeDemographicData. Failures are contained per account, so one failing account does not stop
 * the others.
 */
package com.meltarix.portal.android.onlinestorage.application.account.mobsi

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import timber.log.Timber

open class MobsiDataDownloader(
    private val accountManager: HostAccountManager,
    private val mobsiManagerProvider: MobsiManagerProvider,
    private val mobsiNetworkExecutorProvider: MobsiNetworkExecutorProvider
) {

    /**
     * Returns without listing accounts when the brand lacks the capability. A CommandException is
     * only logged with the login name. Any other exception is logged and submitted as a handled
     * crash. Either way the loop moves to the next account.
     */
    open fun downloadMobsiDataRespectingBrandCapability() {
        if (!BrandCapabilities.hasMobsi()) return

        val accounts = accountManager.listOfAccounts
        for (account in accounts) {
            try {
                downloadMobsiData(account.uuid)
            } catch (e: CommandException) {
                Timber.w(e, "error while requesting the mobsi for %s", account.loginName)
            } catch (e: Exception) {
                Timber.w(e, "Unrecoverable error during mobsi request")
                CrashInfo.submitHandledCrash(e, "Unrecoverable error during mobsi request")
            }
        }
    }

    /**
     * Turns RequestException, ServiceUnavailableException and an unusable response into
     * CommandException so the caller treats them as ordinary per-account errors; other exceptions
     * pass through unchanged.
     */
    @Throws(CommandException::class)
    private fun downloadMobsiData(accountUuid: String) {
        try {
            val executor = mobsiNetworkExecutorProvider.getMobsiNetworkExecutor()
            val response = executor.getUserData(accountUuid)
            val responseBody = response.body()
            // Both a success status and a non-null body are required before anything is stored.
            if (response.isSuccessful && responseBody != null) {
                val store = mobsiManagerProvider.getMobsiManager(accountUuid)
                store.storeDemographicData(responseBody)
            } else {
                throw CommandException("Failed to download UserData")
            }
        } catch (e: RequestException) {
            throw CommandException(e)
        } catch (e: ServiceUnavailableException) {
            throw CommandException(e)
        }
    }
}
