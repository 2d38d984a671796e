/*
 * Lets OkHttp send an httpessentials request entity. Content type, length and body bytes are each
 * read from the wrapped entity only when OkHttp asks for them.
 */
package com.meltarix.portal.android.lib.oauth2;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.dmfs.httpessentials.client.HttpRequestEntity;

/**
 * Adapts an {@link HttpRequestEntity} to an OkHttp {@link RequestBody}.
 */
public class OAuthOkHttpRequestBody extends RequestBody
{
    private final HttpRequestEntity requestEntity;


    public OAuthOkHttpRequestBody(HttpRequestEntity requestEntity)
    {
        this.requestEntity = requestEntity;
    }


    @Override
    public MediaType contentType()
    {
        // An absent content type maps to null, which OkHttp takes as no media type; a present one
        // is parsed from its string form.
        return requestEntity.contentType().isPresent() ? MediaType.parse(requestEntity.contentType().value().toString()) : null;
    }


    @Override
    public void writeTo(BufferedSink sink) throws IOException
    {
        // The entity writes its content into an OutputStream wrapped around OkHttp's sink.
        requestEntity.writeContent(new BufferedSinkOutputStream(sink));
    }


    @Override
    public long contentLength() throws IOException
    {
        // -1 is OkHttp's value for an unknown length, used when the entity reports none.
        return requestEntity.contentLength().isPresent() ? requestEntity.contentLength().value() : -1;
    }
}
