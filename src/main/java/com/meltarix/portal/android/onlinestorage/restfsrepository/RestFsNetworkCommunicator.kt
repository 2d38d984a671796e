/*
 * Shared helpers for RestFs calls used by subclasses such as the fast-quota communicator. An API
 * key is picked by whether the operation is automatic. The key and the login session together
 * resolve the base URL. A Retrofit service is built on the injected OkHttpClient, and the call
 * runs through NetworkCommunicator on a caller-chosen dispatcher. Subclasses call getRestInterface
 * inside their NetworkCallable and then pass that callable to executeNetworkCall.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.RestFsEndPointResolver
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import retrofit2.Response

/**
 * Base class for RestFS network calls
 */
@Suppress("UndocumentedPublicClass")
abstract class RestFsNetworkCommunicator(
    private val appContext: Context,
    private val okHttpClient: OkHttpClient,
    internal val networkCommunicator: NetworkCommunicator
) {
    /**
     * Automatic operations get the auto-backup key and all others the regular cloud key, both read
     * from string resources.
     */
    protected fun getXUiApiKey(isAutomaticOperation: Boolean): String {
        return if (isAutomaticOperation) {
            appContext.resources.getString(R.string.restfs_auto_backup_api_key)
        } else {
            appContext.resources.getString(R.string.cloud_restfs_api_key)
        }
    }

    /**
     * A fresh resolver is created on each call, so no endpoint state is kept in this class.
     */
    private fun getBaseRestFsUrlForAccount(loginSession: SmartDriveLoginSession, xUiApiKey: String): String {
        return RestFsEndPointResolver(okHttpClient).getApiEntryPoint(
            loginSession,
            xUiApiKey
        )
    }

    @Suppress("ScopedFunction")
    protected fun <I> getRestInterface(
        loginSession: SmartDriveLoginSession,
        isAutomaticOperation: Boolean,
        interfaceClass: Class<I>
    ): I {
        // The endpoint is resolved again on every call, using both the session and the key chosen
        // by the flag.
        val baseRestFsUrlForAccount = getBaseRestFsUrlForAccount(loginSession, getXUiApiKey(isAutomaticOperation))
        // Passing the injected OkHttpClient makes every built service share its configuration and
        // connection pool.
        return RetrofitServiceBuilder(appContext, baseRestFsUrlForAccount)
            .setOkHttpClient(okHttpClient)
            .build(interfaceClass)
    }

    @Suppress("ThrowsCount")
    protected suspend fun <O> executeNetworkCall(
        networkCallable: NetworkCallable<O>,
        loginSession: SmartDriveLoginSession,
        dispatcher: CoroutineContext
    ): Response<O?> = withContext(dispatcher) {
        // withContext runs the call on the given dispatcher and suspends the caller until it
        // returns. Exceptions propagate to the caller.
        networkCommunicator.executeNetworkCall(networkCallable, loginSession)
    }
}
