package com.meltarix.portal.android.onlinestorage.account.quota

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The quota-increase service: one call adds the free storage the brand offers to the account.
 * Its address comes from the session's PACs ("increaseCloudQuotaUri").
 */
interface IncreaseQuotaRestInterface {

    @POST
    fun increaseQuota(@Url increaseCloudQuotaUri: String, @Header("Authorization") accessToken: String): Call<ResponseBody>
}
