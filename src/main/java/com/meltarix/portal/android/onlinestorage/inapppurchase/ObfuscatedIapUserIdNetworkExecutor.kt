package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import com.meltarix.portal.android.onlinestorage.network.SessionController
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import javax.inject.Inject

/**
 * A network executor class which performs the obfuscated user id request
 */
internal class ObfuscatedIapUserIdNetworkExecutor @Inject constructor(
    private val context: Context,
    @StandardHttpClient private val okHttpClient: OkHttpClient,
    internal val sessionController: SessionController
) {

    /**
     * Checks if the given [account] has a valid session to perform the network request
     * and request for an obfuscated user id.
     * @param account the account for which the requested is performing
     * @return A Result of [UserIdObfuscationResponse] which is encapsulated into a [Response]
     */
    @WorkerThread
    fun requestObfuscatedUserId(account: OnlineStorageAccount): Response<UserIdObfuscationResponse>? {
        // The session is looked up by the host account's uuid; if none is found, the method throws
        // rather than returning null, so callers must catch.
        val sessionUUID = account.toHostAccount().uuid
        val loginSession = sessionController.getLoginSession(sessionUUID)
        if (loginSession == null) {
            throw ServiceUnavailableException("Login session unavailable. Maybe account is already removed")
        }

        // The flow gets the session and its access token provider; execute() later passes a token
        // into request(), and the scope for that token comes from getOAuthScope().
        val requestFlow = object : RetrofitRequestFlow<UserIdObfuscationResponse>(loginSession, loginSession.accessTokenProvider) {
            override fun getOAuthScope(): String? {
                // Returns null when the session has no pacExposer or the PACs carry no hint;
                // otherwise SessionController turns the hint into a scope for the same account
                // uuid.
                val userIdObfuscationAtHint = loginSession.pacExposer?.userIdObfuscationAtHint
                return userIdObfuscationAtHint?.let {
                    sessionController.resolveScope(account.toHostAccount().uuid, it)
                }
            }

            override fun request(accessToken: String): Call<UserIdObfuscationResponse> {
                // A fresh Retrofit interface is built on each call, so the base URI is re-read
                // from the current PACs and may throw from inside the flow.
                return getObfuscatedUserIdInterface(loginSession).getObfuscatedUserId(accessToken)
            }
        }
        return requestFlow.execute()
    }

    @VisibleForTesting
    internal fun getObfuscatedUserIdInterface(session: SmartDriveLoginSession): UserIdObfuscationInterface {
        // The mobile context is requested before pacExposer is read, because the base URI below is
        // taken from the PACs it provides.
        if (!session.isMobileContextAvailable) {
            // To fetch PACs from mobile context
            session.requestMobileContext()
        }
        val requestUri = session.pacExposer?.userIdObfuscationBaseUri
        // Both a null and an empty URI are rejected here, before RetrofitServiceBuilder ever sees
        // a URI.
        if (requestUri.isNullOrEmpty()) {
            throw ServiceUnavailableException("Request uri not available in PACs")
        }

        val retrofitServiceBuilder = RetrofitServiceBuilder(context, requestUri)
        return retrofitServiceBuilder
            .setOkHttpClient(okHttpClient)
            .build(UserIdObfuscationInterface::class.java)
    }
}
