/*
 * Calls the Traco tcdata endpoint for one account. It builds a Retrofit service on the account's
 * Traco URI and runs the call through RetrofitRequestFlow with the account's login session and
 * access token.
 */
package com.meltarix.portal.android.onlinestorage.application.account.consent

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.network.SessionController
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response

class TracoDataDownloader(
    private val context: Context,
    @StandardHttpClient private val okHttpClient: OkHttpClient,
    internal val sessionController: SessionController
) {

    @Throws(RequestException::class)
    fun fetchTracoConsents(accountUuid: String): Response<TracoResponse> {
        val loginSession = sessionController.getLoginSession(accountUuid)

        // A null service means the account has no PAC exposer or its Traco URI is empty, and this
        // becomes a RequestException.
        val ti = createTracoService(accountUuid) ?: throw RequestException("Could not create the Traco Service interface")

        // The login session is asserted non-null, so an account without one fails with a
        // NullPointerException, not a RequestException.
        return object : RetrofitRequestFlow<TracoResponse>(loginSession!!, loginSession.accessTokenProvider) {
            override fun request(accessToken: String): Call<TracoResponse> {
                return ti.getTracoStatus(accessToken)
            }

            // The scope is resolved from the Traco access token hint of the session's PAC exposer,
            // and both are asserted non-null.
            override fun getOAuthScope(): String {
                return sessionController.resolveScope(accountUuid, loginSession!!.pacExposer!!.tracoAtHint)!!
            }
        }.execute()
    }

    private fun createTracoService(accountUuid: String): TracoInterface? {
        val pacExposer = sessionController.getPacExposer(accountUuid)

        var ti: TracoInterface? = null

        if (!StringUtils.isEmpty(pacExposer?.tracoUri)) {
            val tracoUri = pacExposer!!.tracoUri
            ti = RetrofitServiceBuilder(context, tracoUri)
                .setOkHttpClient(okHttpClient)
                .build(TracoInterface::class.java)
        }
        return ti
    }
}
