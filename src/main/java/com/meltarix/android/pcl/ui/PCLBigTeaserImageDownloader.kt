package com.meltarix.android.pcl.ui

import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.meltarix.android.pcl.R
import com.meltarix.android.pcl.textbadgedrawable.CircleTextBadgeCreator

/**
 * Custom class to draw circle corners and load big teaser image from url.
 */
class PCLBigTeaserImageDownloader(@param:DrawableRes private val defaultBgImageRes: Int, @param:DrawableRes private val defaultBgIconRes: Int = R.drawable.ic_teaser_photoupload_white_96dp, @param:ColorRes private val circleBgColor: Int = R.color.pcl_teaser_circle_background_default, @param:ColorRes private val circleTextColor: Int = R.color.pcl_teaser_circle_text_default) {

    /**
     * Load image into [ImageView].
     *
     * @param imageView Imageview of the dialog.
     * @param imageUrl  Image url of the message.
     */
    fun loadImage(imageView: ImageView, imageUrl: String?) {
        // Only null falls back to the default image. Any other string, even an empty one, is
        // passed to Glide.
        if (imageUrl != null) {
            // The larger view side is used as a square target size, e.g. 1080×720 gives 1080.
            val dialogImageSize = Math.max(imageView.height, imageView.width)
            Glide.with(imageView)
                    .load(imageUrl)
                    .override(dialogImageSize)
                    .placeholder(defaultBgImageRes)
                    .fitCenter()
                    .into(imageView)
        } else {
            imageView.setImageResource(defaultBgImageRes)
        }
    }

    /**
     * Load icon into [ImageView].
     *
     * @param imageView Icon of the dialog.
     * @param iconUrl  Icon url of the message.
     */
    fun loadIcon(imageView: ImageView, iconUrl: String?) {
        if (iconUrl != null) {
            Glide.with(imageView)
                    .load(iconUrl)
                    .fitCenter()
                    .into(imageView)
        } else {
            // Without a URL the default icon resource is shown instead.
            imageView.setImageResource(defaultBgIconRes)
        }
    }

    /**
     * Method to draw circle corners.
     *
     * @param imageView    Circle image view of the big teaser dialog.
     * @param circleRadius Dimension of the circle radius.
     */
    fun drawCircle(imageView: ImageView, circleRadius: Float) {
        val context = imageView.context
        // The badge is built from the circle text, default image, both colours and the default
        // icon.
        val creator = CircleTextBadgeCreator(context, R.string.teaser_circle_text, defaultBgImageRes, circleBgColor, circleTextColor, defaultBgIconRes)
        val resources = imageView.resources
        // The radius is truncated to an Int, e.g. 48.7 becomes 48.
        imageView.setImageDrawable(creator.createBigTeaserImage(resources, circleRadius.toInt()))
    }
}
