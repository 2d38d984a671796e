package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import javax.inject.Singleton

/**
 * The disk cache of the videos played (at most [MAX_CACHE_SIZE_BYTES], least recently used first
 * out), in the app's cache folder. One cache per folder may be open, so it is opened once and
 * shared; [clear] closes and deletes it.
 */
@Singleton
class VideoCacheProvider(private val context: Context) {

    private var cache: SimpleCache? = null

    @Synchronized
    fun getCache(): Cache = cache ?: SimpleCache(
        cacheDir(),
        LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE_BYTES),
        StandaloneDatabaseProvider(context.applicationContext)
    ).also { cache = it }

    @Synchronized
    fun clear() {
        cache?.release()
        cache = null
        SimpleCache.delete(cacheDir(), StandaloneDatabaseProvider(context.applicationContext))
    }

    private fun cacheDir() = File(context.cacheDir, CACHE_FOLDER)

    companion object {
        private const val CACHE_FOLDER = "video_cache"
        private const val MAX_CACHE_SIZE_BYTES = 100L * 1024 * 1024
    }
}
