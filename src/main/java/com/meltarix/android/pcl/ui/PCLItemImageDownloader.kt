package com.meltarix.android.pcl.ui

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image of a PCL card (a web URL, or an android.resource:// URI of a local PCL).
 */
class PCLItemImageDownloader {
    fun downloadImageUrl(view: ImageView, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            Glide.with(view).clear(view)
            view.setImageDrawable(null)
        } else {
            Glide.with(view).load(imageUrl).into(view)
        }
    }
}
