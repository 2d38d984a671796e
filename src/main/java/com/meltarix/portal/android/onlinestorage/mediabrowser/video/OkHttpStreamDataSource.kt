package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

/**
 * Reads a video over HTTP through the app's OkHttp client, from the position the player asks for
 * (a Range request). An answer other than 2xx is reported as
 * [HttpDataSource.InvalidResponseCodeException], which the player's error handling retries.
 */
class OkHttpStreamDataSource(private val client: OkHttpClient) : BaseDataSource(true) {

    class Factory(private val client: OkHttpClient) : DataSource.Factory {
        override fun createDataSource(): DataSource = OkHttpStreamDataSource(client)
    }

    private var dataSpec: DataSpec? = null
    private var response: Response? = null
    private var stream: InputStream? = null
    private var bytesRemaining = 0L
    private var opened = false

    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec
        transferInitializing(dataSpec)
        val range = if (dataSpec.length == C.LENGTH_UNSET.toLong()) {
            "bytes=${dataSpec.position}-"
        } else {
            "bytes=${dataSpec.position}-${dataSpec.position + dataSpec.length - 1}"
        }
        val request = Request.Builder().url(dataSpec.uri.toString()).header("Range", range).build()
        val response = try {
            client.newCall(request).execute()
        } catch (e: IOException) {
            throw HttpDataSource.HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSource.HttpDataSourceException.TYPE_OPEN)
        }
        this.response = response
        if (!response.isSuccessful) {
            val body = response.body?.bytes() ?: ByteArray(0)
            val headers = response.headers.toMultimap()
            response.close()
            throw HttpDataSource.InvalidResponseCodeException(response.code, response.message, null, headers, dataSpec, body)
        }
        val input = response.body!!.byteStream()
        stream = input
        // A server that ignores the range sends the whole file: the bytes before the position are
        // skipped.
        if (response.code == 200 && dataSpec.position > 0) {
            input.skipFully(dataSpec.position)
        }
        bytesRemaining = if (dataSpec.length != C.LENGTH_UNSET.toLong()) {
            dataSpec.length
        } else {
            val contentLength = response.body!!.contentLength()
            if (contentLength < 0) C.LENGTH_UNSET.toLong()
            else if (response.code == 200) contentLength - dataSpec.position
            else contentLength
        }
        opened = true
        transferStarted(dataSpec)
        return bytesRemaining
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        if (bytesRemaining == 0L) return C.RESULT_END_OF_INPUT
        val toRead = if (bytesRemaining == C.LENGTH_UNSET.toLong()) length else minOf(length.toLong(), bytesRemaining).toInt()
        val read = try {
            stream!!.read(buffer, offset, toRead)
        } catch (e: IOException) {
            throw HttpDataSource.HttpDataSourceException.createForIOException(e, dataSpec!!, HttpDataSource.HttpDataSourceException.TYPE_READ)
        }
        if (read == -1) return C.RESULT_END_OF_INPUT
        if (bytesRemaining != C.LENGTH_UNSET.toLong()) bytesRemaining -= read
        bytesTransferred(read)
        return read
    }

    override fun getUri(): Uri? = response?.request?.url?.toString()?.let(Uri::parse)

    override fun close() {
        if (opened) {
            opened = false
            transferEnded()
        }
        response?.close()
        response = null
        stream = null
    }

    private fun InputStream.skipFully(count: Long) {
        var left = count
        val scratch = ByteArray(8192)
        while (left > 0) {
            val read = read(scratch, 0, minOf(left, scratch.size.toLong()).toInt())
            if (read == -1) throw IOException("End of stream before position $count")
            left -= read
        }
    }
}
