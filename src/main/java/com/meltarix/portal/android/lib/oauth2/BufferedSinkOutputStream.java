package com.meltarix.portal.android.lib.oauth2;

import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;

/**
 * Writes an OkHttp request body through an {@link OutputStream}.
 */
public class BufferedSinkOutputStream extends OutputStream
{
    private final BufferedSink sink;


    public BufferedSinkOutputStream(BufferedSink sink)
    {
        this.sink = sink;
    }


    @Override
    public void write(int b) throws IOException
    {
        sink.writeByte(b);
    }


    @Override
    public void write(byte[] b, int off, int len) throws IOException
    {
        sink.write(b, off, len);
    }


    @Override
    public void flush() throws IOException
    {
        sink.flush();
    }
}
