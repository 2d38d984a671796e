/*
 * Turns ExoPlayer playback errors into localized messages, reports each distinct message to the
 * callback once, and then tells the callback to retry or stop. The message depends on the error
 * type and its underlying exception: source errors map by exception class, and renderer errors map
 * by decoder details. Only an HTTP response-code cause leads to onRetry; every other error leads
 * to onStop. The set of reported messages is cleared when the player reaches READY, so the same
 * error can be shown again after playback recovers.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.video

import android.content.Context

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.meltarix.portal.android.onlinestorage.module.R

import timber.log.Timber

class ExoPlaybackErrorHandler(
    private val applicationContext: Context,
    private val errorHandlerCallback: ErrorHandlerCallback
) : Player.EventListener {

    /**
     * Holds the messages already passed to onError since the last READY state, so repeated
     * failures with the same text reach the user only once.
     */
    private val errorMessages: MutableSet<String> = mutableSetOf()

    override fun onPlayerError(error: ExoPlaybackException) {
        val errorMessage: String = createErrorMessage(error)
        // The message is reported before onRetry or onStop is called, so the callback sees the
        // text before it reacts to the failure.
        showErrorMessageOnce(error, errorMessage)
        handleError(error)
    }

    private fun createErrorMessage(exoPlaybackException: ExoPlaybackException): String {
        val type = exoPlaybackException.type
        return when (type) {
            ExoPlaybackException.TYPE_SOURCE -> createSourceErrorMessage(exoPlaybackException)
            ExoPlaybackException.TYPE_RENDERER ->
                createRendererErrorMessage(exoPlaybackException)
            else -> createUnexpectedErrorMessage()
        }
    }

    private fun createSourceErrorMessage(sourceError: ExoPlaybackException): String {
        var errorMessage: String
        val exception = sourceError.sourceException
        errorMessage = if (exception != null) {
            // A bad HTTP status maps to the server-not-accessible text, and it is also the only
            // cause that handleError retries.
            if (exception is HttpDataSource.InvalidResponseCodeException) {
                applicationContext.getString(R.string.cloud_temp_server_not_accessible)
            } else if (exception is HttpDataSource.InvalidContentTypeException ||
                exception is ParserException
            ) {
                applicationContext.getString(R.string.cloud_error_unsupported_media)
            } else {
                applicationContext.getString(R.string.cloud_unexpected_error)
            }
        } else {
            createUnexpectedErrorMessage()
        }
        return errorMessage
    }

    private fun createRendererErrorMessage(rendererError: ExoPlaybackException): String {
        val exception = rendererError.rendererException
        var errorMessage: String
        errorMessage = if (exception is MediaCodecRenderer.DecoderInitializationException) {
            // A null decoderName means no decoder exists for the mimeType; otherwise the named
            // decoder was found but failed to start.
            if (exception.decoderName == null) {
                applicationContext.getString(R.string.cloud_error_no_decoder, exception.mimeType)
            } else {
                applicationContext.getString(
                    R.string.cloud_error_instantiating_decoder,
                    exception.decoderName
                )
            }
        } else {
            createUnexpectedErrorMessage()
        }
        return errorMessage
    }

    private fun createUnexpectedErrorMessage(): String {
        return applicationContext.getString(R.string.cloud_unexpected_error)
    }

    private fun handleError(error: ExoPlaybackException) {
        if (error.cause is HttpDataSource.InvalidResponseCodeException) {
            errorHandlerCallback.onRetry()
        } else {
            errorHandlerCallback.onStop()
        }
    }

    private fun showErrorMessageOnce(error: ExoPlaybackException, errorMessage: String) {
        if (!errorMessages.contains(errorMessage)) {
            errorMessages.add(errorMessage)
            errorHandlerCallback.onError(errorMessage)
        }
        // Logging runs on every error, including those whose message was suppressed as a
        // duplicate.
        Timber.e(error, errorMessage)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Reaching READY counts as a recovery, so the same error text can be shown again if the
        // failure returns.
        if (playbackState == Player.STATE_READY) {
            errorMessages.clear()
        }
    }

    interface ErrorHandlerCallback {
        fun onError(errorMessage: String?)
        fun onRetry()
        fun onStop()
    }
}
