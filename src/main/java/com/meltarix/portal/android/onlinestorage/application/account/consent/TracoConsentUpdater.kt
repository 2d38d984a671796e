/*
 * Fetches Traco consent flags for every host account through TracoDataDownloader and stores each
 * map via TracoUserConsentStorage; it does nothing when the brand lacks Traco.
 */
package com.meltarix.portal.android.onlinestorage.application.account.consent

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

open class TracoConsentUpdater(
    private val accountManager: HostAccountManager,
    private val tracoDataDownloader: TracoDataDownloader,
    private val tracoUserConsentStorage: TracoUserConsentStorage
) {

    @Throws(RequestException::class)
    open fun getTracoConsents() {
        if (!BrandCapabilities.hasTraco()) {
            return
        }

        val hostAccounts = accountManager.listOfAccounts
        val accountUuids = ArrayList<String>()

        for (hostAccount in hostAccounts) {
            accountUuids.add(hostAccount.uuid)
        }

        // Accounts are handled in order, and the first failed or empty response throws. Accounts
        // before it keep their newly stored consents, and later ones are not fetched.
        for (accountId in accountUuids) {
            val response = tracoDataDownloader.fetchTracoConsents(accountId)
            val body = response.body()
            if (!response.isSuccessful || body == null || body.details == null) {
                throw RequestException("Getting user consent wasn't successful")
            }
            // details is non-null here because of the check above.
            tracoUserConsentStorage.persistTracoUserConsent(AccountId(accountId), body.details)
        }
    }
}
