package com.meltarix.portal.android.lib.tracking

import java.util.concurrent.TimeUnit
import okhttp3.CookieJar
import okhttp3.OkHttpClient

/**
 * Builds the HTTP client the tracking pixels are sent with.
 */
class HttpClientProvider {

    /**
     * @param cookieJar keeps the tracking cookies
     * @param followRedirects whether the client follows redirects of the pixel server
     */
    fun provide(cookieJar: CookieJar, followRedirects: Boolean): OkHttpClient = OkHttpClient.Builder()
        .cookieJar(cookieJar)
        .followRedirects(followRedirects)
        .followSslRedirects(followRedirects)
        .connectTimeout(WorkerRunnable.TIMEOUT_CONNECTION.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(WorkerRunnable.TIMEOUT_SOCKET.toLong(), TimeUnit.MILLISECONDS)
        .build()
}
