package com.meltarix.portal.android.lib.oauth2

import java.net.URI
import okhttp3.OkHttpClient
import okhttp3.Request
import org.dmfs.httpessentials.client.HttpRequest
import org.dmfs.httpessentials.client.HttpRequestExecutor
import org.dmfs.httpessentials.headers.Header
import org.dmfs.httpessentials.headers.HeaderType

/**
 * Executes the requests of the OAuth2 library with OkHttp.
 */
class OkHttpRequestExecutor(private val okHttpClient: OkHttpClient) : HttpRequestExecutor {

    override fun <T : Any?> execute(uri: URI, request: HttpRequest<T>): T {
        val builder = Request.Builder().url(uri.toString())
        request.headers().forEach { header -> builder.addHeader(header.type().name(), valueString(header)) }
        val body = if (request.method().supportsRequestPayload()) OAuthOkHttpRequestBody(request.requestEntity()) else null
        builder.method(request.method().verb(), body)
        return okHttpClient.newCall(builder.build()).execute().use { response ->
            val httpResponse = OAuthOkHttpResponse(response, uri)
            request.responseHandler(httpResponse).handleResponse(httpResponse)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun valueString(header: Header<*>): String =
        (header.type() as HeaderType<Any?>).valueString(header.value())
}
