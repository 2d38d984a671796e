/*
 * Fetches the fast-quota information for one online-storage account from RestFs. The account's
 * login session is captured, and a NetworkCallable is built around it. When the callable runs, it
 * builds the REST interface and requests the quota with the API key. The callable is then handed
 * to the inherited executeNetworkCall, which runs it on the injected IO dispatcher. Everything
 * runs inside runCatching, so any thrown exception becomes a failed Result instead of propagating.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator
import com.meltarix.portal.android.onlinestorage.restfsrepository.model.FastQuotaInfo
import com.meltarix.portal.android.onlinestorage.restfsrepository.restinterface.FastQuotaRestInterface

import kotlin.coroutines.CoroutineContext

import okhttp3.OkHttpClient

/**
 * Class meant to execute all fast-quota related network calls to the RestFs.
 */
class FastQuotaNetworkCommunicator(
    appContext: Context,
    @StandardHttpClient okHttpClient: OkHttpClient,
    networkCommunicator: NetworkCommunicator,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    @Dispatcher(uipDispatcher = UipDispatchers.IO) private val ioDispatcher: CoroutineContext
) : RestFsNetworkCommunicator(appContext, okHttpClient, networkCommunicator) {
    @Suppress("ScopedFunction")
    suspend fun getFastQuota(
        accountId: AccountId,
        isAutomaticOperation: Boolean = false
    ): Result<FastQuotaInfo?> = runCatching {
        // An unknown account id throws here, and runCatching turns that into Result.failure.
        val account = onlineStorageAccountManager.getAccount(accountId) ?: throw IllegalArgumentException(
            "No online-storage account for this id."
        )
        val loginSession = account.smartDriveCommunicator.loginSession
        // The argument s is supplied by NetworkCommunicator when it runs the callable. The REST
        // interface is rebuilt on every run, because it is created inside the lambda.
        val networkCallable = NetworkCallable { s ->
            val restInterface = getRestInterface(
                loginSession,
                isAutomaticOperation,
                FastQuotaRestInterface::class.java
            )
            // The same isAutomaticOperation flag selects both the base URL lookup key and this
            // header key, so the two stay consistent.
            restInterface.fetchFastQuota(s!!, getXUiApiKey(isAutomaticOperation))
        }
        val response = executeNetworkCall(networkCallable, loginSession, ioDispatcher)

        // A non-2xx response still yields a successful Result holding null, so callers must tell a
        // failure apart from a null body.
        if (response.isSuccessful) response.body() else null
    }
}
