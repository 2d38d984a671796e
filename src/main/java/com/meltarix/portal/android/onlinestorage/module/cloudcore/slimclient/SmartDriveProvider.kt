package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Builds (once per account) the communicator for credentials handed in by another app.
 */
class SmartDriveProvider {

    private val communicators = HashMap<String, SmartDriveCommunicator>()

    @Synchronized
    fun getSmartDriveCommunicator(context: Context, credentials: SmartDriveCredentials?): SmartDriveCommunicator {
        val checked = requireNotNull(credentials) { "No credentials" }
        val accountId = requireNotNull(checked.accountId) { "No account id" }
        val endpoint = requireNotNull(checked.contextEndpoint) { "No context endpoint" }
        return communicators.getOrPut(accountId) {
            val appContext = context.applicationContext
            Contract.initBaseUris(appContext)
            val accessTokenProvider = AccessTokenProvider.newInstance(AccountManager.get(appContext), checked.androidAccount)
            val loginSession = SmartDriveLoginSession(
                appContext, HTTP_CLIENT, accessTokenProvider, endpoint, checked.androidAccount.name
            )
            SmartDriveCommunicator(appContext, AccountId(accountId), loginSession, HTTP_CLIENT)
        }
    }

    /**
     * Prepares browsing: reads the mobile context and the user info (system folders). Blocks;
     * call off the main thread.
     */
    fun initSmartDrive(activity: Activity, credentials: SmartDriveCredentials?) {
        val communicator = getSmartDriveCommunicator(activity, credentials)
        if (!communicator.loginSession.isMobileContextAvailable) {
            communicator.loginSession.requestMobileContext()
        }
        communicator.downloadUserInfosAndSystemFolders()
    }

    private companion object {
        val HTTP_CLIENT: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
