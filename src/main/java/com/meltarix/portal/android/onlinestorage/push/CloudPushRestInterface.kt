package com.meltarix.portal.android.onlinestorage.push

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The cloud push server: the push receivers registered for an online storage service id.
 * Both calls answer 204 on success.
 */
interface CloudPushRestInterface {

    @POST("{osServiceId}/registrations")
    fun registerPush(
        @Header("Authorization") accessToken: String,
        @Path("osServiceId") osServiceId: String,
        @Body body: CloudPushRegistrationBody
    ): Call<ResponseBody>

    @DELETE("{osServiceId}/registrations/{pushReceiverUrn}")
    fun unregisterPush(
        @Header("Authorization") accessToken: String,
        @Path("osServiceId") osServiceId: String,
        @Path("pushReceiverUrn") pushReceiverURN: String
    ): Call<ResponseBody>
}
