package com.meltarix.portal.android.lib.retrofit.interceptor

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * The account header only selects the account locally and is never sent. A null token yields an
 * empty Authorization header.
 */
fun Request.modify(baseUrl: HttpUrl, accessToken: String?) = newBuilder()
    .url(baseUrl)
    .removeHeader("X-ACCOUNT-ID")
    .addHeader("Authorization", accessToken ?: "")
    .build()

/**
 * Only scheme and host come from the base URL. This URL's path and query are kept.
 */
fun HttpUrl.mergeWith(baseUrl: String): HttpUrl {
    val baseUrlComponent = baseUrl.toHttpUrl()
    return newBuilder()
        .scheme(baseUrlComponent.scheme)
        .host(baseUrlComponent.host)
        //Needed in case of URLs that carry user info before the host
        .username("")
        .build()
}
