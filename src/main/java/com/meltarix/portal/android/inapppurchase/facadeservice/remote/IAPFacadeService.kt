package com.meltarix.portal.android.inapppurchase.facadeservice.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The IAP facade service ("IAPFS"): the paywall template of an entry point for an account.
 * The body is left raw; TemplateParser reads it by its templateId.
 */
interface IAPFacadeService {

    @GET("v3/template")
    suspend fun getTemplateV3(
        @Query("accountUuid") accountUuid: String,
        @Query("entryPoint") entryPoint: String,
        @Query("appbrand") appbrand: String,
        @Query("skus") skus: String,
        @Query("platform") platform: String
    ): Response<ResponseBody?>
}
