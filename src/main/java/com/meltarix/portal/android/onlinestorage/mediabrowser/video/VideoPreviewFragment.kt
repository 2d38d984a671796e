package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * A video page of the media browser: the video's thumbnail with a play button. Play asks for the
 * video's address (a local copy, or the download address from the server) and starts a
 * [VideoPlayerFragment] in the page. Leaving the page (it is paused when another page is
 * selected) ends the playback.
 */
class VideoPreviewFragment : MediaPreviewBaseFragment() {

    @Inject
    lateinit var downloadUrlRepository: DownloadUrlRepository

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    private var preview: ImageView? = null
    private var playButton: View? = null
    private var progressBar: ProgressBar? = null
    private var startVideoJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cloud_fragment_media_video_preview, container, false)
        preview = view.findViewById(R.id.image_preview)
        playButton = view.findViewById(R.id.play_arrow_imageview)
        progressBar = view.findViewById(R.id.loading_spinner)
        val description = view.findViewById<TextView>(R.id.video_description)!!
        description.text = item.description
        description.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE

        val size = resources.getDimensionPixelSize(R.dimen.cloud_media_preview_thumb_size)
        Glide.with(this)
            .load(ThumbnailUtils.buildThumbnailUrl(item, size)?.let { CachingGlideUrl(HeaderProvider(requireContext()), it, size) })
            .placeholder(R.drawable.cloud_ic_file_video)
            .into(preview!!)
        preview!!.setOnClickListener { toggleImmersiveMode() }
        playButton!!.setOnClickListener { showVideoPlayer() }
        return view
    }

    private fun showVideoPlayer() {
        playButton?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        startVideoJob?.cancel()
        startVideoJob = viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { downloadUrlRepository.getDownloadUriForResource(item) }
            progressBar?.visibility = View.GONE
            when (result) {
                is Result.Success -> startVideoPlayer(result.data)
                is Result.Error -> {
                    playButton?.visibility = View.VISIBLE
                    exceptionHelper.handleException(view, result.error)
                }
            }
        }
    }

    private fun startVideoPlayer(downloadUri: Uri) {
        if (downloadUri.toString().isEmpty() || activity?.isFinishing != false) {
            playButton?.visibility = View.VISIBLE
            return
        }
        preview?.visibility = View.GONE
        childFragmentManager.beginTransaction()
            .replace(R.id.exo_container, VideoPlayerFragment.newInstance(downloadUri), PLAYER_TAG)
            .commit()
    }

    override fun onPause() {
        startVideoJob?.cancel()
        childFragmentManager.findFragmentByTag(PLAYER_TAG)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        preview?.visibility = View.VISIBLE
        playButton?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        super.onPause()
    }

    override fun onDestroyView() {
        preview = null
        playButton = null
        progressBar = null
        super.onDestroyView()
    }

    companion object {
        private const val PLAYER_TAG = "VideoPlayerFragment"

        @JvmStatic
        fun newInstance(accountId: AccountId, resource: Resource): VideoPreviewFragment =
            VideoPreviewFragment().apply {
                arguments = bundleOf(KEY_USER_ID to accountId, KEY_ITEM to resource)
            }
    }
}
