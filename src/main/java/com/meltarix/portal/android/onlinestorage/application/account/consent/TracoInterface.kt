/*
 * Retrofit declaration of the GET tcdata call, relative to the service base URI, sending the
 * access token as Authorization.
 */
package com.meltarix.portal.android.onlinestorage.application.account.consent

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface TracoInterface {

    @GET("tcdata")
    @Headers("Accept: application/vnd.1and1.mms.tracking-info-v1+json; charset=utf-8")
    fun getTracoStatus(@Header("Authorization") accessToken: String?): Call<TracoResponse>
}
