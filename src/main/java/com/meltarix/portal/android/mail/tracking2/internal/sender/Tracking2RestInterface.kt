package com.meltarix.portal.android.mail.tracking2.internal.sender

import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import java.math.BigDecimal
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The Tracking 2 collector.
 */
internal interface Tracking2RestInterface {
    /**
     * @param timestamp the client's time of sending, in seconds since the epoch
     */
    @POST("events")
    fun sendEvents(
        @Body batch: AppEventBatchRepresentationV1,
        @Query("clientTimestamp") timestamp: BigDecimal
    ): Call<ResponseBody>
}
