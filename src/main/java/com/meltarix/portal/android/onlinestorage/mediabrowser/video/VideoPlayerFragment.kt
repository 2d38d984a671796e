package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import okhttp3.OkHttpClient
import javax.inject.Inject

/**
 * Plays the video at the [Uri] of its arguments, from the position it was left at. The player
 * lives from onStart to onStop; errors are shown once each and retried when the server answered
 * with an error code.
 */
class VideoPlayerFragment : Fragment() {

    @Inject
    lateinit var videoCacheProvider: VideoCacheProvider

    @Inject
    lateinit var okHttpClient: OkHttpClient

    private var playerView: StyledPlayerView? = null
    private var playerWrapper: ExoPlayerWrapper? = null
    private var positionMillis = 0L

    private val videoUri: Uri
        get() = BundleCompat.getParcelable(requireArguments(), KEY_URI, Uri::class.java)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        positionMillis = savedInstanceState?.getLong(KEY_POSITION) ?: 0L
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StyledPlayerView(requireContext()).also { playerView = it }

    override fun onStart() {
        super.onStart()
        val context = requireContext()
        val wrapper = ExoPlayerWrapper(
            context,
            videoCacheProvider.getCache(),
            okHttpClient,
            ExoPlaybackErrorHandler(context.applicationContext, errorHandlerCallback)
        )
        playerWrapper = wrapper
        playerView?.player = wrapper.player
        wrapper.play(videoUri, positionMillis)
    }

    override fun onStop() {
        releasePlayer()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_POSITION, playerWrapper?.currentPosition ?: positionMillis)
    }

    override fun onDestroyView() {
        playerView = null
        super.onDestroyView()
    }

    fun pausePlayback() {
        playerWrapper?.pause()
    }

    /**
     * Frees the player, keeping the position to go on from.
     */
    fun releasePlayer() {
        playerWrapper?.let {
            positionMillis = it.currentPosition
            playerView?.player = null
            it.release()
        }
        playerWrapper = null
    }

    private val errorHandlerCallback = object : ExoPlaybackErrorHandler.ErrorHandlerCallback {
        override fun onError(errorMessage: String) {
            context?.let { Toast.makeText(it, errorMessage, Toast.LENGTH_LONG).show() }
        }

        override fun onStop() {
            playerWrapper?.stop()
        }

        override fun onRetry() {
            playerWrapper?.retry()
        }
    }

    companion object {
        private const val KEY_URI = "KEY_URI"
        private const val KEY_POSITION = "KEY_POSITION"

        @JvmStatic
        fun newInstance(uri: Uri): VideoPlayerFragment = VideoPlayerFragment().apply {
            arguments = bundleOf(KEY_URI to uri)
        }
    }
}
