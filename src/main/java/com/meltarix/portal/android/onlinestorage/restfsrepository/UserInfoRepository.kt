package com.meltarix.portal.android.onlinestorage.restfsrepository

import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

/**
 * Convenience class for getting all User info.
 * If UserInfo is not in memory it is read from the DB or requested from the network.
 *
 * @param onlineStorageAccountManager Object containing mapping between [AccountId] and [OnlineStorageAccount].
 * @param ioDispatcher Dispatcher the DB and network work runs on.
 */
class UserInfoRepository constructor(
    private val userInfoDbAccessor: UserInfoDbAccessor,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    private val ioDispatcher: CoroutineContext
) {

    /**
     * Get account related to [accountId]
     * Note this call will be blocking!
     *
     * @param accountId Id used to find [OnlineStorageAccount] object.
     */
    fun getAccount(accountId: AccountId?): Userinfo.Account? {
        var account: Userinfo.Account? = null

        // A null id returns null without any lookup.
        if (accountId != null) {
            val onlineStorageAccount = onlineStorageAccountManager.getAccount(accountId)
            val smartDriveCommunicator = onlineStorageAccount?.smartDriveCommunicator
            // Lookup order is the in-memory userinfo, then the DB account row, then the network.
            // Each step runs only if the previous one gave null.
            val userInfo = smartDriveCommunicator?.getLastUserInfo()
                ?: userInfoDbAccessor.fetchAccountFromDb(accountId)?.let {
                    // The Userinfo built from the DB has only account set. That is enough, since
                    // only account is read below.
                    Userinfo().apply {
                        this.account = it
                    }
                }
                ?: fetchUserInfoFromNetwork(smartDriveCommunicator)
            account = userInfo?.account
        }
        return account
    }

    /**
     * Get userinfo
     * The work runs on the IO dispatcher.
     *
     * @param accountId Id used to find [OnlineStorageAccount] object.
     */
    internal suspend fun getUserInfo(accountId: AccountId): Userinfo? {
        // Everything runs on ioDispatcher because the DB accessor must not run on the main thread.
        return withContext(ioDispatcher) {
            val onlineStorageAccount = onlineStorageAccountManager.getAccount(accountId)
            val smartDriveCommunicator = onlineStorageAccount?.smartDriveCommunicator
            val userInfoFromCommunicator = smartDriveCommunicator?.getLastUserInfo()
            if (userInfoFromCommunicator != null) {
                // Cached userinfo is returned as is, without reading the DB.
                return@withContext userInfoFromCommunicator
            }
            val settings = userInfoDbAccessor.fetchSettingsFromDb(accountId)
            val quotas = userInfoDbAccessor.fetchQuotasFromDb(accountId)
            // Settings and quotas must both be present. If either is missing, the whole userinfo
            // comes from the network. A DB-built Userinfo has no account set.
            if (settings != null && quotas != null) {
                Userinfo().apply {
                    this.settings = settings
                    this.quotas = quotas
                }
            } else {
                fetchUserInfoFromNetwork(smartDriveCommunicator)
            }
        }
    }

    /**
     * Check reverseGeocodingFullyIndexed in uiGeo in [Userinfo] settings if fully transferred/extracted
     * @param accountId Id used to find [OnlineStorageAccount] object.
     * @return true if everything is done false if not.
     */
    suspend fun isGeoDataExtracted(accountId: AccountId?): Boolean {
        return withContext(ioDispatcher) {
            // A null id counts as not extracted.
            if (accountId == null) {
                return@withContext false
            }
            val userInfo = getUserInfo(accountId)
            val reverseGeocodingFullyIndexed = userInfo?.settings?.uiGeo?.reverseGeocodingFullyIndexed
            // A missing userinfo, settings, uiGeo or flag all count as not indexed.
            reverseGeocodingFullyIndexed ?: false
        }
    }

    /**
     * Check if the storage usage threshold has been reached or exceeded for  a given account.
     * @param accountId Id used to find [OnlineStorageAccount] object.
     * @param minUsedStorageBytes the databytes usage for the dismiss only threshold.
     * @return true if the usage is equal or larger than the threshold.
     */
    suspend fun isStorageUsageThresholdReached(
        accountId: AccountId?,
        minUsedStorageBytes: Long
    ): Boolean = withContext(ioDispatcher) {
        if (accountId == null) {
            return@withContext false
        }
        // Unknown usage counts as the threshold not being reached.
        val usedBytes = getUserInfo(accountId)?.quotas?.usedBytes ?: return@withContext false
        // Inclusive comparison: with a threshold of 5000, 5000 used bytes gives true and 4999
        // gives false.
        return@withContext usedBytes >= minUsedStorageBytes
    }

    /**
     * A null communicator gives null, and no request is made.
     */
    private fun fetchUserInfoFromNetwork(smartDriveCommunicator: SmartDriveCommunicator?): Userinfo? =
        smartDriveCommunicator?.downloadUserInfosAndSystemFolders()
}
