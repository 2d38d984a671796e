/*
 * Retrofit declaration of the lookup call: it POSTs the request body to the lookUp path, relative
 * to the base URL set in CocosServerSettings, with a vendor JSON content type.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

import com.meltarix.portal.android.onlinestorage.config.cocos.response.CocosResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CocosRest {

    @Headers({"Content-Type: application/vnd.com.meltarix.cocos.lookup-v1+json",
            "Accept-Charset: utf-8",
    })
    @POST("lookUp")
    Call<CocosResponse> getConfig(@Body CocosRequestBody body);
}
