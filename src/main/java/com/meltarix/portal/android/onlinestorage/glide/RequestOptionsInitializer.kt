package com.meltarix.portal.android.onlinestorage.glide

import android.content.Context
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * The Glide options shared by thumbnail requests. Thumbnails are cached on disk as fetched; a
 * device that is not high-performing decodes them in RGB_565 to halve their memory.
 */
object RequestOptionsInitializer {

    @JvmStatic
    fun getRequestOptions(context: Context, isHighPerformingDevice: Boolean): RequestOptions =
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .format(if (isHighPerformingDevice) DecodeFormat.PREFER_ARGB_8888 else DecodeFormat.PREFER_RGB_565)
}
