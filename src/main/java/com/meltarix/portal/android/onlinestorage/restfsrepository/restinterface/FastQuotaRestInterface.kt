package com.meltarix.portal.android.onlinestorage.restfsrepository.restinterface

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.restfsrepository.model.FastQuotaInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The account's storage quota as the server counts it right now (no user info round trip).
 */
interface FastQuotaRestInterface {

    @GET("fastquota")
    fun fetchFastQuota(
        @Header("Authorization") token: String,
        @Header(SmartDriveCommunicator.HEADER_API_KEY) xUiApiKey: String
    ): Call<FastQuotaInfo>
}
