package com.meltarix.android.pcl.backend;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses Jackson to read
 * and write entities.
 * <p>
 * Because Jackson is so flexible in the types it supports, this converter
 * assumes that it can handle all types. If you are mixing JSON serialization with
 * something else (such as protocol buffers), you must
 * {@linkplain Retrofit.Builder#addConverterFactory(Converter.Factory) add this instance}
 * last to allow the other converters a chance to see their types.
 */
public final class JacksonConverterFactory extends Converter.Factory {
    public static JacksonConverterFactory create() {
        ObjectMapper mapper = new ObjectMapper();
        // Unknown JSON fields are ignored, so extra server fields do not make parsing fail.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Lets Jackson build Kotlin model classes through their constructors.
        mapper.registerModule(new KotlinModule.Builder().build());
        return create(mapper);
    }

    /**
     * Create an instance using {@code mapper} for (de)serialization.
     */
    public static JacksonConverterFactory create(ObjectMapper mapper) {
        // A null mapper fails here at setup instead of on the first request.
        if (mapper == null) throw new IllegalArgumentException("mapper == null");
        return new JacksonConverterFactory(mapper);
    }

    private final ObjectMapper mapper;

    private JacksonConverterFactory(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // The reader is bound to the full generic type, so a body such as List<PCLResponse> keeps
        // its element type when read.
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        ObjectReader reader = mapper.readerFor(javaType);
        return new JacksonResponseBodyConverter<>(reader);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The writer is likewise bound to the declared type rather than the runtime class of the
        // value.
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        ObjectWriter writer = mapper.writerFor(javaType);
        return new JacksonRequestBodyConverter<>(writer);
    }
}
