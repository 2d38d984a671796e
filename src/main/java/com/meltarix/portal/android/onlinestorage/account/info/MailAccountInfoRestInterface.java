package com.meltarix.portal.android.onlinestorage.account.info;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * The mail account-info service, built on the account's account-info base URI.
 */
public interface MailAccountInfoRestInterface {

    /**
     * The base URI itself answers with the account's identities.
     */
    @GET(".")
    @Headers({"Accept: application/json", "Accept-Charset: utf-8"})
    Call<ServerSideIdentitiesResponse> getServerSideIdentities(@Header("Authorization") String bearerToken);
}
