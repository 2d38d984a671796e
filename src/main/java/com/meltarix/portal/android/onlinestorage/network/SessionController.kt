package com.meltarix.portal.android.onlinestorage.network

import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

import javax.inject.Inject

/**
 * Looks up the login session of an account by its uuid.
 */
class SessionController @Inject constructor(
    private val onlineStorageAccountManager: OnlineStorageAccountManager
) {

    /**
     * @return the account's login session, or null if there is no such account
     */
    fun getLoginSession(accountUuid: String): SmartDriveLoginSession? =
        onlineStorageAccountManager.getAccount(AccountId(accountUuid))?.smartDriveCommunicator?.loginSession

    /**
     * @return the OAuth scope the account's mobile context names under the hint, or null
     */
    fun resolveScope(accountUuid: String, atHint: String?): String? =
        getLoginSession(accountUuid)?.scopeResolver?.resolveScope(atHint)

    /**
     * @return the service addresses of the account's mobile context, or null
     */
    fun getPacExposer(accountUuid: String): PacExposer? = getLoginSession(accountUuid)?.pacExposer
}
