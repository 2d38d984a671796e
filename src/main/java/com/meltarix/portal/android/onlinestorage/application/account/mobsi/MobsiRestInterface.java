/*
 * Retrofit contract for MOBSI user data: a JSON GET of accountId relative to the base URI, sending
 * the given Authorization value.
 */
package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface MobsiRestInterface {

    @GET("accountId")
    @Headers({"Accept: application/json", "Accept-Charset: utf-8"})
    Call<UserDataResponse> getUserData(@Header("Authorization") String bearerToken);
}
