package com.meltarix.portal.android.inapppurchase.facadeservice.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The IAP facade service ("IAPFS"): the paywall template of an entry point for an account. It is a
 * mobile service: built on its placeholder base URL, the client's MobileServiceInterceptor puts in
 * the address from the account's mobile context and the account's token, selecting the account by
 * the "X-ACCOUNT-ID" header. The body is left raw; TemplateParser reads it by its templateId.
 */
interface IAPFacadeService {

    @GET("v3/template")
    suspend fun getTemplateV3(
        @Header("X-ACCOUNT-ID") accountUuid: String,
        @Query("entryPoint") entryPoint: String,
        @Query("appbrand") appbrand: String,
        @Query("skus") skus: String,
        @Query("platform") platform: String
    ): Response<ResponseBody?>
}
