package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import androidx.annotation.WorkerThread
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor

/**
 * The user info of one account as far as it is known: from the last download, else from the
 * local store, else (unless only stored data is asked for) downloaded now.
 */
class UserAccountInfoManager(context: Context, private val account: OnlineStorageAccount) {

    private val userInfoDbAccessor = UserInfoDbAccessor(context.applicationContext)

    /** The account's service id at the server (names its shares and push registrations). */
    val osServiceId: String?
        get() = account.smartDriveCommunicator.getLastUserInfo()?.account?.osServiceId
            ?: userInfoDbAccessor.fetchAccountFromDb(account.accountId)?.osServiceId

    /**
     * Whether the account is a "Luca" (cloud) account: every account of this module is one, as
     * the PCL context of each account states too (isLuca = true).
     */
    fun isLuca(): Boolean = true

    /**
     * @param cachedOnly true to use only the last download and the local store (no network, so
     * callable from the main thread)
     */
    @WorkerThread
    fun getQuotaDefinition(quotaType: Contract.QUOTA_TYPES, cachedOnly: Boolean): QuotaDefinition? {
        account.smartDriveCommunicator.getLastUserInfo()?.quotas?.get(quotaType)?.let { return it }
        userInfoDbAccessor.fetchQuotasFromDb(account.accountId)?.get(quotaType)?.let { return it }
        if (cachedOnly) return null
        return account.smartDriveCommunicator.downloadUserInfosAndSystemFolders()?.quotas?.get(quotaType)
    }
}
