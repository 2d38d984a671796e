/*
 * A Player listener that turns ExoPlayer playback failures into a localized message and a
 * follow-up action on the callback. Each error is classified by type and by its nested exception
 * to pick a string resource. The message goes to onError only if it has not been shown since the
 * player was last ready, and it is logged every time. The callback is then told to retry when the
 * cause is an HTTP invalid response code, and to stop otherwise. The set of shown messages is
 * emptied whenever the player reaches STATE_READY, so a message can show again after a recovery.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.meltarix.portal.android.onlinestorage.module.R
import timber.log.Timber

class ExoPlaybackErrorHandler(
    private val applicationContext: Context,
    private val errorHandlerCallback: ErrorHandlerCallback,
) : Player.Listener {

    /**
     * Holds the texts already delivered to onError; it is keyed by text, so two errors that map to
     * the same string show only once.
     */
    private val errorMessages: MutableSet<String> = HashSet()

    override fun onPlayerError(error: PlaybackException) {
        // The player reports its own failures as ExoPlaybackException; anything else stops.
        if (error is ExoPlaybackException) onPlayerError(error) else errorHandlerCallback.onStop()
    }

    fun onPlayerError(e: ExoPlaybackException) {
        val errorMessage: String = createErrorMessage(e)
        // The message is shown before handleError runs, so the callback receives onError before
        // onStop or onRetry.
        showErrorMessageOnce(e, errorMessage)
        handleError(e)
    }

    private fun createErrorMessage(e: ExoPlaybackException): String =
        when (e.type) {
            ExoPlaybackException.TYPE_SOURCE -> createSourceErrorMessage(e)
            ExoPlaybackException.TYPE_RENDERER -> createRendererErrorMessage(e)
            ExoPlaybackException.TYPE_UNEXPECTED -> createUnexpectedErrorMessage()
            else -> createUnexpectedErrorMessage()
        }

    private fun createSourceErrorMessage(e: ExoPlaybackException): String {
        // For example, a 404 from the server gives the "not accessible" text, and a
        // ParserException gives the "unsupported media" text.
        return when (e.sourceException) {
            is HttpDataSource.InvalidResponseCodeException ->
                applicationContext.getString(R.string.cloud_temp_server_not_accessible)
            is HttpDataSource.InvalidContentTypeException,
            is ParserException ->
                applicationContext.getString(R.string.cloud_error_unsupported_media)
            else ->
                applicationContext.getString(R.string.cloud_unexpected_error)
        }
    }

    private fun createRendererErrorMessage(e: ExoPlaybackException): String {
        return when (val rendererException = e.rendererException) {
            is MediaCodecRenderer.DecoderInitializationException -> {
                val mediaCodecInfo = rendererException.codecInfo
                // Without codec info the message names the mime type, and with it the message
                // names the decoder.
                if (mediaCodecInfo == null) {
                    applicationContext.getString(
                        R.string.cloud_error_no_decoder,
                        rendererException.mimeType
                    )
                } else {
                    applicationContext.getString(
                        R.string.cloud_error_instantiating_decoder,
                        mediaCodecInfo.name
                    )
                }
            }
            else -> createUnexpectedErrorMessage()
        }
    }

    private fun createUnexpectedErrorMessage(): String {
        return applicationContext.getString(R.string.cloud_unexpected_error)
    }

    private fun handleError(e: ExoPlaybackException) {
        // Only an HTTP invalid response code as the direct cause leads to a retry; every other
        // failure stops playback.
        if (e.cause is HttpDataSource.InvalidResponseCodeException) {
            errorHandlerCallback.onRetry()
        } else {
            errorHandlerCallback.onStop()
        }
    }

    private fun showErrorMessageOnce(e: ExoPlaybackException, errorMessage: String) {
        if (!errorMessages.contains(errorMessage)) {
            errorMessages.add(errorMessage)
            errorHandlerCallback.onError(errorMessage)
        }
        Timber.e(e, errorMessage)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Reaching READY counts as recovery, so earlier messages may be shown again.
        if (playbackState == Player.STATE_READY) {
            errorMessages.clear()
        }
    }

    interface ErrorHandlerCallback {
        fun onError(errorMessage: String)

        fun onStop()

        fun onRetry()
    }
}
