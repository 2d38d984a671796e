package com.meltarix.portal.android.lib.oauth2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Response;

import org.dmfs.httpessentials.headers.Header;
import org.dmfs.httpessentials.headers.HeaderType;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.ListHeaderType;
import org.dmfs.httpessentials.headers.SingletonHeaderType;
import org.dmfs.httpessentials.headers.UpdatedHeaders;
import org.dmfs.httpessentials.headers.FilteredHeaders;

/**
 * The headers of an OkHttp response as dmfs headers. Only headers of a known type can be read.
 */
public class OAuthOkHttpResponseHeaders implements Headers
{
    private final Response response;


    public OAuthOkHttpResponseHeaders(Response response)
    {
        this.response = response;
    }


    @Override
    public boolean contains(HeaderType<?> headerType)
    {
        return response.header(headerType.name()) != null;
    }


    @Override
    public <T> Header<T> header(SingletonHeaderType<T> headerType)
    {
        String value = response.header(headerType.name());
        if (value == null)
        {
            throw new IllegalArgumentException("No header " + headerType.name());
        }
        return headerType.entityFromString(value);
    }


    @Override
    public <T> Header<List<T>> header(ListHeaderType<T> headerType)
    {
        List<String> values = response.headers(headerType.name());
        if (values.isEmpty())
        {
            throw new IllegalArgumentException("No header " + headerType.name());
        }
        Header<List<T>> result = headerType.entityFromString(values.get(0));
        for (int i = 1; i < values.size(); i++)
        {
            result = headerType.merged(result, headerType.entityFromString(values.get(i)));
        }
        return result;
    }


    @Override
    public <T> Headers withHeader(Header<T> header)
    {
        return new UpdatedHeaders(this, header);
    }


    @Override
    public <T> Headers withoutHeaderType(HeaderType<T> headerType)
    {
        return new FilteredHeaders(this, headerType);
    }


    /**
     * Iterates no headers: OkHttp headers have no dmfs type, read them with {@link #header}.
     */
    @Override
    public Iterator<Header<?>> iterator()
    {
        return new ArrayList<Header<?>>().iterator();
    }
}
