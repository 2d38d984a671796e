package com.meltarix.portal.android.onlinestorage.inapppurchase

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The user-id obfuscation service: the id under which the Play Store purchases of an account are
 * made. Its base URI comes from the session's PACs.
 */
interface UserIdObfuscationInterface {

    @GET("obfuscated-user-id")
    fun getObfuscatedUserId(@Header("Authorization") accessToken: String): Call<UserIdObfuscationResponse>
}
