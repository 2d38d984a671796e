package com.meltarix.portal.android.onlinestorage.glide

import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils

/**
 * Builds the Glide requests of the thumbnails of a list or grid shown by [fragment]: square
 * thumbnails of the size [sizeRes], cropped to the cell with corners of [radiusRes], the
 * [placeholder] while loading. The requests follow the fragment's lifecycle.
 */
class ListGlideRequestBuilderProvider(
    fragment: Fragment,
    @DrawableRes placeholder: Int,
    @DimenRes sizeRes: Int,
    @DimenRes radiusRes: Int,
    isHighPerformingDevice: Boolean,
) {
    val requestManager: RequestManager = Glide.with(fragment)

    private val headerProvider = HeaderProvider(fragment.requireContext())
    private val size = fragment.resources.getDimensionPixelSize(sizeRes)
    private val requestOptions: RequestOptions = run {
        val radius = fragment.resources.getDimensionPixelSize(radiusRes)
        val options = RequestOptionsInitializer.getRequestOptions(fragment.requireContext(), isHighPerformingDevice)
            .override(size)
            .placeholder(placeholder)
        if (radius > 0) options.transform(CenterCrop(), RoundedCorners(radius)) else options.transform(CenterCrop())
    }

    fun provideGlideRequestBuilder(resource: Resource): RequestBuilder<Drawable> =
        requestManager
            .load(ThumbnailUtils.buildThumbnailUrl(resource, size)?.let { CachingGlideUrl(headerProvider, it, size) })
            .apply(requestOptions)
}
