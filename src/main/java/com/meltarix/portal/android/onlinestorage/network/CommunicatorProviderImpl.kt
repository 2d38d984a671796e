/*
 * Supplies, for an account id, an executor that runs authorised requests through that account's
 * SmartDrive login session. provide looks up the account and fails if it is missing. The returned
 * object loads the session's mobile context on demand before it returns the PAC exposer or the
 * scope resolver. It also wraps each raw OkHttp call in a request flow that supplies the access
 * token.
 */
package com.meltarix.portal.android.onlinestorage.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.requestflow.OkHttpRequestFlow
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.interceptor.AuthorisedRequestExecutor
import com.meltarix.portal.android.lib.retrofit.interceptor.AuthorisedRequestExecutorProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import okhttp3.Response

class CommunicatorProviderImpl(
    private val onlineStorageAccountManager: OnlineStorageAccountManager
) : AuthorisedRequestExecutorProvider {

    override fun provide(uuid: String): AuthorisedRequestExecutor {
        val account: OnlineStorageAccount? = onlineStorageAccountManager.getAccount(AccountId(uuid))
        // An unknown uuid throws IllegalArgumentException here, before any executor is built.
        require(account != null) { "Request not possible, account not found!" }
        // The communicator is captured once, so every call on the returned executor uses this
        // account's session.
        val smartDriveCommunicator = account.smartDriveCommunicator
        return object : AuthorisedRequestExecutor {

            @Throws(LoginException::class, RequestException::class)
            override fun getPacsExposer(): PacExposer? {
                // The mobile context is requested only when it is absent, so the exposer is read
                // after a load attempt.
                if (!smartDriveCommunicator.loginSession.isMobileContextAvailable) {
                    smartDriveCommunicator.loginSession.requestMobileContext()
                }
                return smartDriveCommunicator.loginSession.pacExposer
            }

            @Throws(LoginException::class, RequestException::class)
            override fun getScopeResolver(): ScopeResolver? {
                if (!smartDriveCommunicator.loginSession.isMobileContextAvailable) {
                    smartDriveCommunicator.loginSession.requestMobileContext()
                }
                return smartDriveCommunicator.loginSession.scopeResolver
            }

            @Throws(RequestException::class)
            override fun executeCall(oAuthScope: String, request: (token: String) -> Response): Response {
                // The flow gets a token from the session's provider for the given scope and hands
                // it to the caller's lambda, and execute returns that Response.
                val flow = object : OkHttpRequestFlow(
                    smartDriveCommunicator.loginSession,
                    smartDriveCommunicator.loginSession.accessTokenProvider
                ) {
                    override fun getOAuthScope(): String = oAuthScope

                    override fun request(accessToken: String): Response = request.invoke(accessToken)
                }
                return flow.execute()
            }
        }
    }
}
