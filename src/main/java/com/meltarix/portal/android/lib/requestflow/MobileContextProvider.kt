package com.meltarix.portal.android.lib.requestflow

import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

import java.io.File

/**
 * Loads the mobile context (the service map of an account) from its endpoint. A valid answer is
 * cached in a file; when the server fails (5xx) the cached copy is used.
 *
 * @param filesDirectory the directory of the cache file
 * @param endpointUrl the account's mobile context endpoint
 * @param accountName the Android account name, part of the cache file name
 */
class MobileContextProvider(
    okHttpClient: OkHttpClient,
    filesDirectory: File,
    private val endpointUrl: String,
    accountName: String
) {
    private val responseHandler = MobileContextResponseHandler(MobileContextCache(filesDirectory, endpointUrl, accountName))

    private val service: MobileContextService = Retrofit.Builder()
        .baseUrl(baseUrlOf(endpointUrl))
        .client(okHttpClient)
        .build()
        .create(MobileContextService::class.java)

    /**
     * @param accessToken the bearer token of the mobile context scope
     * @return the mobile context, or null if neither the server nor the cache has a valid one
     * @throws IllegalAccessException if the server rejects the token
     */
    fun requestMobileContext(accessToken: String): MobileContextResponse? =
        responseHandler.parseResponse(service.getMobileContext(endpointUrl, accessToken).execute())

    /**
     * @return the cached mobile context, or null if there is none
     */
    fun getCachedMobileContext(): MobileContextResponse? = responseHandler.getCachedMobileContext()

    /**
     * A mobile context together with the OAuth scopes it names.
     */
    data class MobileContextResponse(val context: MobileContext?, val scopes: ScopeResolver)

    private interface MobileContextService {
        @GET
        fun getMobileContext(@Url url: String, @Header("Authorization") accessToken: String): Call<ResponseBody>
    }

    private companion object {
        fun baseUrlOf(url: String): String = url.substringBefore('?').substringBeforeLast('/') + "/"
    }
}
