package com.meltarix.portal.android.lib.appmon.backend

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The AppMon service: counters are added to a bucket, durations are posted as JSON.
 */
interface AppMonRestInterface {

    @POST("buckets/{bucketName}/events")
    fun sendMonitoringEvent(
        @Path("bucketName") bucketName: String,
        @Query("count") count: Int,
        @QueryMap properties: Map<String, String>
    ): Call<ResponseBody>

    @POST("buckets/{bucketName}/errors")
    fun sendErrorEvent(
        @Path("bucketName") bucketName: String,
        @Query("count") count: Int,
        @QueryMap properties: Map<String, String>
    ): Call<ResponseBody>

    @POST("measurements")
    fun sendMeasurementEvent(@Body request: AppMonDurationsBody): Call<ResponseBody>
}
