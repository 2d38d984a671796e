/*
 * Presents an OkHttp response through the httpessentials response interface. Status, headers and
 * body are wrapped anew on each call instead of being cached. The single URI given at construction
 * answers both the request-URI and the response-URI queries.
 */
package com.meltarix.portal.android.lib.oauth2;

import java.net.URI;

import okhttp3.Response;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.status.SimpleHttpStatus;

/**
 * Adapts an OkHttp {@link Response} to an {@link HttpResponse}.
 */
public class OAuthOkHttpResponse implements HttpResponse
{
    private final Response response;
    private final URI uri;


    public OAuthOkHttpResponse(Response response, URI uri)
    {
        this.response = response;
        this.uri = uri;
    }


    @Override
    public HttpStatus status()
    {
        // Copies the numeric code and reason phrase from the OkHttp response into a simple status
        // object.
        return new SimpleHttpStatus(response.code(), response.message());
    }


    public Headers headers()
    {
        return new OAuthOkHttpResponseHeaders(response);
    }


    @Override
    public HttpResponseEntity responseEntity()
    {
        // Each call wraps the same OkHttp body, and an OkHttp response body can be consumed only
        // once.
        return new OAuthOkHttpResponseEntity(response.body());
    }


    public URI requestUri()
    {
        return uri;
    }


    /**
     * Returns the constructor's URI, the same value requestUri gives.
     */
    @Override
    public URI responseUri()
    {
        return uri;
    }
}
