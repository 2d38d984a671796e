/*
 * Loads an image URL into a view with the shared Picasso instance, ignoring null URLs.
 */
package com.meltarix.android.pcl.ui

import android.widget.ImageView
import com.squareup.picasso.Picasso

class PCLListItemImageDownloader {
    val picasso: Picasso = Picasso.get()

    fun downloadImageUrl(view: ImageView, imageUrl: String?) {
        if (imageUrl != null) {
            picasso.load(imageUrl).into(view)
        }
    }
}
