package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import okhttp3.OkHttpClient

/**
 * One video player: streams (through [cache] and the app's [okHttpClient]) or reads a local file,
 * and reports its events to [listener].
 */
class ExoPlayerWrapper(
    context: Context,
    cache: Cache,
    okHttpClient: OkHttpClient,
    listener: Player.Listener,
) {
    val player: ExoPlayer = ExoPlayer.Builder(context).build().also { it.addListener(listener) }

    private val mediaSourceFactory = ProgressiveMediaSource.Factory(
        DefaultDataSource.Factory(
            context,
            CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(OkHttpStreamDataSource.Factory(okHttpClient))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        )
    )

    val currentPosition: Long
        get() = player.currentPosition

    /**
     * Plays [uri] from [positionMillis].
     */
    fun play(uri: Uri, positionMillis: Long) {
        player.setMediaSource(mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri)))
        player.seekTo(positionMillis)
        player.prepare()
        player.playWhenReady = true
    }

    /**
     * Tries the failed video again from where it stopped.
     */
    fun retry() {
        player.prepare()
    }

    fun pause() {
        player.playWhenReady = false
    }

    fun stop() {
        player.stop()
    }

    fun release() {
        player.release()
    }
}
