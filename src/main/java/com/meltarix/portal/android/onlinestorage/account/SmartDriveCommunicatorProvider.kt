package com.meltarix.portal.android.onlinestorage.account

import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.ModuleAccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import okhttp3.OkHttpClient

/**
 * Builds the communicator of one account on first use: a login session that takes the account's
 * tokens from its Android account and its service map from the host account's mobile-context
 * endpoint, and the account's OkHttp client.
 */
class SmartDriveCommunicatorProvider(
    @Suppress("unused") private val trafficControlConfig: TrafficControlConfig,
    @Suppress("unused") private val moduleAccountEvents: ModuleAccountEvents,
    private val okHttpClient: OkHttpClient,
    private val context: Context,
    private val accountId: AccountId,
    private val hostAccount: HostAccount,
) {

    private val communicator: SmartDriveCommunicator by lazy {
        val androidAccount = hostAccount.androidAccount
        val loginSession = SmartDriveLoginSession(
            context,
            okHttpClient,
            AccessTokenProvider.newInstance(AccountManager.get(context), androidAccount),
            hostAccount.mobileContextEndpoint,
            androidAccount.name,
        )
        SmartDriveCommunicator(context, accountId, loginSession, okHttpClient)
    }

    fun getSmartDriveCommunicator(): SmartDriveCommunicator = communicator
}
