package com.meltarix.portal.android.onlinestorage.mediabrowser.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils

/**
 * An image page of the media browser: the image in [LARGE_IMAGE_SIZE], shown first in the size
 * the list had it cached in ([KEY_CACHED_IMAGE_SIZE]) while the large one loads. A tap shows or
 * hides the browser's toolbar.
 */
class ImagePreviewFragment : MediaPreviewBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cloud_fragment_media_image_preview, container, false)
        val image = view.findViewById<ImageView>(R.id.image_view)!!
        val headerProvider = HeaderProvider(requireContext())
        val cachedSize = requireArguments().getInt(KEY_CACHED_IMAGE_SIZE, 0)
        val request = Glide.with(this)
            .load(ThumbnailUtils.buildThumbnailUrl(item, LARGE_IMAGE_SIZE)?.let { CachingGlideUrl(headerProvider, it, LARGE_IMAGE_SIZE) })
            .error(R.drawable.cloud_ic_photo)
        if (cachedSize > 0) {
            request.thumbnail(
                Glide.with(this).load(ThumbnailUtils.buildThumbnailUrl(item, cachedSize)?.let { CachingGlideUrl(headerProvider, it, cachedSize) })
            )
        }
        request.into(image)
        image.setOnClickListener { toggleImmersiveMode() }
        return view
    }

    companion object {
        const val KEY_CACHED_IMAGE_SIZE = "KEY_CACHED_IMAGE_SIZE"
        private const val LARGE_IMAGE_SIZE = 1920

        @JvmStatic
        fun newInstance(accountId: AccountId, resource: Resource, cachedImageSize: Int): ImagePreviewFragment =
            ImagePreviewFragment().apply {
                arguments = bundleOf(
                    KEY_USER_ID to accountId,
                    KEY_ITEM to resource,
                    KEY_CACHED_IMAGE_SIZE to cachedImageSize,
                )
            }
    }
}
