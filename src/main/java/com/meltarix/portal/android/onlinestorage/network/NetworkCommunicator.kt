/*
 * Runs Retrofit calls through a request flow bound to a SmartDrive login session, which supplies
 * the access token for an OAuth scope. executeNetworkCall first resolves the scope from the
 * session and then delegates to executeRetrofitNetworkCall.
 */
package com.meltarix.portal.android.onlinestorage.network

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import retrofit2.Call
import javax.inject.Inject
import retrofit2.Response

@ExcludeFromJacocoGeneratedReport
class NetworkCommunicator @Inject constructor() {

    @Throws(RequestException::class)
    fun <T> executeRetrofitNetworkCall(
        networkCallable: NetworkCallable<T>,
        oAuthScope: String?,
        loginSession: SmartDriveLoginSession
    ): Response<T> {
        // The anonymous flow passes each token from the session's provider to the callable to
        // build the Call. A null scope is handed on unchanged.
        val requestFlow = object : RetrofitRequestFlow<T>(loginSession, loginSession.accessTokenProvider) {
            override fun request(token: String): Call<T> = networkCallable.doRequest(token)
            override fun getOAuthScope(): String? = oAuthScope
        }
        // The Response from execute is returned as it is.
        return requestFlow.execute()
    }

    /**
     * Runs a RestFS call: the scope is the one the session's mobile context names for RestFS. The
     * body is null for an answer without one.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(RequestException::class)
    fun <T> executeNetworkCall(networkCallable: NetworkCallable<T>, loginSession: SmartDriveLoginSession): Response<T?> =
        executeRetrofitNetworkCall(
            networkCallable,
            loginSession.scopeResolver?.resolveScope(loginSession.pacExposer?.restFsAtHint),
            loginSession
        ) as Response<T?>
}
