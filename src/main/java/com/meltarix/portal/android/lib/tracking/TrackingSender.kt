/*
 * Sends one HTTP request to a tracking URL, using the shared cookie store with cookies switched
 * on. It adds a User-Agent taken from the `http.agent` system property (or "Android" if it is
 * unset) and an Accept-Language header from the default locale. The call blocks until the response
 * arrives, and the body is returned to the caller to close.
 */
package com.meltarix.portal.android.lib.tracking

import java.io.IOException
import java.net.URI
import java.util.Locale
import javax.inject.Provider
import okhttp3.Request
import okhttp3.ResponseBody
import timber.log.Timber

class TrackingSender {

    @Throws(IOException::class)
    fun send(
        httpClientProvider: HttpClientProvider,
        requestBuilderProvider: Provider<Request.Builder>,
        cookieStore: PersistentCookieStore,
        url: URI
    ): ResponseBody? {
        // Cookies are switched on before the client is built, so this request both reads and
        // stores cookies even if a caller switched them off earlier.
        cookieStore.setUseCookies(true)
        val httpClient = httpClientProvider.provide(cookieStore, true)
        val builder = requestBuilderProvider.get()
        builder.url(url.toURL())
        var userAgent = System.getProperty("http.agent", "Android")
        userAgent = requireNotNull(userAgent)
        builder.header("User-Agent", userAgent)
        val locale = Locale.getDefault()
        if (locale != null) {
            // Turns the locale into a language tag: the en_US locale becomes "en_us" after
            // lowercasing, then "en-us".
            builder.header("Accept-Language", locale.toString().lowercase(locale).replace("_", "-"))
        }
        Timber.d("trackCustomUrl: executing url sending")

        val response = httpClient.newCall(builder.build())
            .execute()

        Timber.d("trackCustomUrl: response is " + response.isSuccessful + " code = " + response.code + " for url " + url)

        // The body is returned unclosed, and WorkerRunnable closes it with Io.closeQuietly.
        return response.body
    }
}
