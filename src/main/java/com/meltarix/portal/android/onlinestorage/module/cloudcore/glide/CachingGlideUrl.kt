package com.meltarix.portal.android.onlinestorage.module.cloudcore.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.meltarix.portal.android.lib.rest.HeaderProvider

/**
 * A Glide URL for thumbnails and images: sends the app's identifying header, and caches by the
 * URL without its query's changing parts plus the requested size, so a new download link of the
 * same picture hits the cache.
 */
class CachingGlideUrl(
    headerProvider: HeaderProvider,
    private val url: String,
    private val size: Int
) : GlideUrl(url, LazyHeaders.Builder().addHeader(HEADER_APP, headerProvider.xuiAppHeader).build()) {

    override fun getCacheKey(): String = url.substringBefore('?') + "#" + size

    override fun equals(other: Any?): Boolean =
        other is CachingGlideUrl && other.cacheKey == cacheKey

    override fun hashCode(): Int = cacheKey.hashCode()

    private companion object {
        const val HEADER_APP = "X-UI-APP"
    }
}
