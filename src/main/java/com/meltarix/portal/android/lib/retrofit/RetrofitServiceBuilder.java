package com.meltarix.portal.android.lib.retrofit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meltarix.android.pcl.backend.JacksonConverterFactory;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds a Retrofit service for a base URL. Bodies are (de)serialised with Jackson.
 */
public class RetrofitServiceBuilder {

    private final String baseUrl;
    private OkHttpClient okHttpClient;

    /**
     * @param baseUrl the service's base URL; a missing trailing slash is added
     */
    public RetrofitServiceBuilder(@NonNull Context context, @NonNull String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * @param okHttpClient the client the service sends its requests with
     */
    public RetrofitServiceBuilder setOkHttpClient(@NonNull OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public <T> T build(Class<T> serviceClass) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(JacksonConverterFactory.create());
        if (okHttpClient != null) {
            builder.client(okHttpClient);
        }
        return builder.build().create(serviceClass);
    }
}
