package com.meltarix.portal.android.lib.retrofit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds a Retrofit service for a base URL. Bodies are (de)serialised with Jackson; fields the
 * classes don't know are ignored.
 */
public class RetrofitServiceBuilder {

    /**
     * Reads Java and Kotlin classes and ignores fields the classes don't know.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .registerModule(new KotlinModule.Builder().build());

    private final String baseUrl;
    private OkHttpClient okHttpClient;

    /**
     * @param baseUrl the service's base URL; a missing trailing slash is added
     */
    public RetrofitServiceBuilder(@NonNull Context context, String baseUrl) {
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
                .addConverterFactory(JacksonConverterFactory.create(OBJECT_MAPPER));
        if (okHttpClient != null) {
            builder.client(okHttpClient);
        }
        return builder.build().create(serviceClass);
    }
}
