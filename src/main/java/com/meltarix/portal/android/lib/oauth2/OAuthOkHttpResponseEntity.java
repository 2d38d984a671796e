package com.meltarix.portal.android.lib.oauth2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.types.StringMediaType;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;

/**
 * The body of an OkHttp response as a dmfs response entity.
 */
public class OAuthOkHttpResponseEntity implements HttpResponseEntity
{
    private final ResponseBody body;


    public OAuthOkHttpResponseEntity(ResponseBody body)
    {
        this.body = body;
    }


    @Override
    public Optional<org.dmfs.httpessentials.types.MediaType> contentType()
    {
        MediaType mediaType = body == null ? null : body.contentType();
        if (mediaType == null)
        {
            return Absent.absent();
        }
        return new Present<>(new StringMediaType(mediaType.toString()));
    }


    @Override
    public Optional<Long> contentLength()
    {
        long length = body == null ? -1 : body.contentLength();
        return length < 0 ? Absent.<Long>absent() : new Present<>(length);
    }


    @Override
    public InputStream contentStream()
    {
        return body == null ? new ByteArrayInputStream(new byte[0]) : body.byteStream();
    }
}
