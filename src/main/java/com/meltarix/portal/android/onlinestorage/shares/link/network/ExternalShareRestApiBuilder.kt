package com.meltarix.portal.android.onlinestorage.shares.link.network

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Builds and sends the requests of the guest API, through which anyone with the link reads and,
 * where the share allows it, writes someone else's share. The API's base address is the string
 * resource `cloud_external_share_guest_api_url`; below it a share is addressed as
 * `<ownerId>/<shareHash>/`, and its PIN travels in the `X-UI-SHARE-PIN` header.
 */
class ExternalShareRestApiBuilder(
    context: Context,
    private val okHttpClient: OkHttpClient,
) {

    private val baseUrl: HttpUrl by lazy {
        context.getString(R.string.cloud_external_share_guest_api_url).toHttpUrl()
    }

    /**
     * A request for the share, or for [path] below it (for instance `resource/12/children` or
     * `trash`); a null or empty path addresses the shared resource itself.
     */
    fun newRequest(externalShareContext: ExternalShareContext, pin: String?, path: String?): Request.Builder {
        val url = baseUrl.newBuilder()
            .addPathSegment(externalShareContext.ownerId)
            .addPathSegment(externalShareContext.shareHash)
            .apply {
                if (path.isNullOrEmpty()) {
                    addPathSegment("")
                } else {
                    addPathSegments(path)
                }
            }
            .build()
        return Request.Builder()
            .url(url)
            .header(HEADER_ACCEPT, MEDIA_TYPE_JSON)
            .apply {
                if (!pin.isNullOrEmpty()) {
                    header(HEADER_SHARE_PIN, pin)
                }
            }
    }

    fun execute(request: Request): Response = okHttpClient.newCall(request).execute()

    companion object {
        const val HEADER_SHARE_PIN = "X-UI-SHARE-PIN"
        const val MEDIA_TYPE_JSON = "application/json"
        private const val HEADER_ACCEPT = "Accept"
    }
}
