package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the body of a RestFS request.
 */
public abstract class AbstractBodyBuilder {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected static final ObjectMapper MAPPER = new ObjectMapper().registerModule(new KotlinModule.Builder().build());

    /** The body to send, or null for a request without body. */
    @Nullable
    public abstract RequestBody build() throws JsonProcessingException;

    protected static RequestBody json(Object value) throws JsonProcessingException {
        return RequestBody.create(MAPPER.writeValueAsString(value), JSON);
    }
}
