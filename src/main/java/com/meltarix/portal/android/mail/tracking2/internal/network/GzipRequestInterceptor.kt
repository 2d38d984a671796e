package com.meltarix.portal.android.mail.tracking2.internal.network

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * Compresses request bodies with gzip and marks them "Content-Encoding: gzip".
 */
internal class GzipRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        if (body == null || request.header(HEADER_CONTENT_ENCODING) != null) {
            return chain.proceed(request)
        }
        val compressed = request.newBuilder()
            .header(HEADER_CONTENT_ENCODING, GZIP)
            .method(request.method, gzip(body))
            .build()
        return chain.proceed(compressed)
    }

    private fun gzip(body: RequestBody): RequestBody = object : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()

        // The compressed length is not known in advance.
        override fun contentLength(): Long = -1

        override fun writeTo(sink: BufferedSink) {
            GzipSink(sink).buffer().use { body.writeTo(it) }
        }
    }

    private companion object {
        const val HEADER_CONTENT_ENCODING = "Content-Encoding"
        const val GZIP = "gzip"
    }
}
