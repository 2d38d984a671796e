package com.meltarix.portal.android.lib.requestflow

import retrofit2.Call
import retrofit2.Response

/**
 * The Retrofit flavour of [RequestFlow]: executes the call built by [request] and retries it once
 * after a 401 or 403.
 */
internal abstract class RetrofitRequestFlow<T>(
    loginSession: LoginSession,
    accessTokenProvider: AccessTokenProvider?
) : RequestFlow<Response<T>>(loginSession, accessTokenProvider) {

    override fun getStatusCode(response: Response<T>): Int = response.code()

    /**
     * Releases the rejected response's error body before the retry.
     */
    override fun beforeRetry(response: Response<T>) {
        runCatching {
            response.errorBody()?.close()
        }
    }

    override fun doRequest(accessToken: String?): Response<T> = request(accessToken.orEmpty()).execute()

    /**
     * @param accessToken augmented with authorization scheme (e.g. `Bearer the_actual_access_token`);
     * empty if the request needs no token
     */
    abstract fun request(accessToken: String): Call<T>
}
