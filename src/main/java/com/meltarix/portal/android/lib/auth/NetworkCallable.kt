package com.meltarix.portal.android.lib.auth

import retrofit2.Call

/**
 * Builds the Retrofit call of an authorised request.
 */
fun interface NetworkCallable<T> {
    /**
     * @param accessToken the access token with its scheme (e.g. `Bearer the_actual_access_token`)
     */
    fun doRequest(accessToken: String?): Call<T>
}
