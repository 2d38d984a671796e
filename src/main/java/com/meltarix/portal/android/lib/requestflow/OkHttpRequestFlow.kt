package com.meltarix.portal.android.lib.requestflow

import okhttp3.Response

internal abstract class OkHttpRequestFlow(
        loginSession: LoginSession,
        accessTokenProvider: AccessTokenProvider?
) : RequestFlow<Response>(loginSession, accessTokenProvider) {

    override fun getStatusCode(response: Response): Int {
        return response.code
    }

    /**
     * Releases the rejected response's body before the retry; failures while closing are ignored.
     */
    override fun beforeRetry(response: Response) {
        runCatching {
            response.body?.close()
        }
    }

    /**
     * @param accessToken augmented with authorization scheme (e.g. `Bearer the_actual_access_token`)
     */
    override fun doRequest(accessToken: String?): Response = request(accessToken.orEmpty())

    /**
     * @param accessToken augmented with authorization scheme (e.g. `Bearer the_actual_access_token`);
     * empty if the request needs no token
     */
    abstract fun request(accessToken: String): Response
}
