/*
 * Declares the viewer service's two GET endpoints, resolved against the base URI that
 * OOVPreviewCommunicator gives the Retrofit builder. Each takes the Authorization header value
 * exactly as passed.
 */
package com.meltarix.portal.android.onlinestorage.oovpreview.remote

import com.meltarix.portal.android.onlinestorage.oovpreview.remote.model.SupportedFileTypesResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Streaming

interface OOVPreviewDownloadApi {
    @GET("fileTypesAllowed")
    fun getSupportedFileTypes(@Header("Authorization") accessToken: String): Call<SupportedFileTypesResponse>

    /**
     * Streaming keeps the PDF body unbuffered. fileId and the hashed account id travel as query
     * parameters.
     */
    @GET("convert")
    @Streaming
    fun getPreviewPdf(@Header("Authorization") accessToken: String,
                      @Query("fileId") fileId: String,
                      @Query("hid") hashedAccountId: String): Call<ResponseBody>
}
