/*
 * Fetches a background image and an icon with Picasso, then combines them into a single circle
 * badge drawable in an ImageView. loadImages starts both requests, and each Target callback sets
 * its finished flag and stores its bitmap. Every path calls downloadFinished, which builds the
 * badge only once both flags are true. A missing URL, or a failed load, counts as finished with a
 * null bitmap, which is then passed to CircleTextBadgeCreator as null. If the view has not been
 * laid out yet, drawing waits for the first layout pass that gives it a width.
 */
package com.meltarix.android.pcl.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import android.view.ViewTreeObserver
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.meltarix.android.pcl.R
import com.meltarix.android.pcl.textbadgedrawable.CircleTextBadgeCreator

/**
 * Downloads the teaser image and icon and, once both are done, shows them
 * combined into a circle badge drawable in the given image view.
 */

class PCLSmallTeaserImageDownloader(
        @DrawableRes private val defaultBgImageRes: Int,
        @DrawableRes private val defaultBgIconRes: Int = R.drawable.ic_teaser_photoupload_white_96dp,
        @ColorRes private val circleBgColor: Int = R.color.pcl_teaser_circle_background_default,
        @ColorRes private val circleTextColor: Int = R.color.pcl_teaser_circle_text_default
){

    /**
     * Picasso keeps only weak references to its Targets, so the targets are held in these fields
     * to stop them being collected before their callbacks run.
     */
    var backgroundImageTarget: BackgroundImageTarget? = null
    var iconImageTarget: IconImageTarget? = null

    /**
     * Both flags must be true before downloadFinished draws anything; each one is set by a load
     * callback or by a missing URL.
     */
    var imageDownloadFinished = false
    var iconDownloadFinished = false
    val picasso: Picasso = Picasso.get()

    /**
     * Stays null when the URL is missing or the load fails, and the null is passed on to
     * createSmallTeaserImage.
     */
    var imageBitmap: Bitmap? = null
    var iconBitmap: Bitmap? = null

    fun loadImages(imageView: ImageView, imageUrl: String?, iconUrl: String?) {
        backgroundImageTarget = BackgroundImageTarget(imageView)
        iconImageTarget = IconImageTarget(imageView)

        if (imageUrl != null) {
            picasso.load(imageUrl).into(backgroundImageTarget!!)
        } else {
            // No image request is made, so the image side counts as done right away; the
            // completion check happens in the icon branch or the icon callback.
            imageDownloadFinished = true
        }

        if (iconUrl != null) {
            picasso.load(iconUrl).into(iconImageTarget!!)
        } else {
            iconDownloadFinished = true
            // Covers the case where both URLs are null and no callback will ever come; with a
            // pending image request the check fails here and runs again from the image callback.
            downloadFinished(imageView)
        }
    }

    private fun downloadFinished(imageView: ImageView) {
        if (imageDownloadFinished && iconDownloadFinished) {

            val textBadgeCreator = CircleTextBadgeCreator(
                imageView.context,
                R.string.teaser_circle_text,
                defaultBgImageRes,
                circleBgColor,
                circleTextColor,
                defaultBgIconRes
            )

            // The badge is sized from the view width, so a width of 0 before layout would produce
            // an unusable drawable.
            if (imageView.width != 0) {
                imageView.setImageDrawable(textBadgeCreator.createSmallTeaserImage(
                    imageBitmap, iconBitmap, imageView.width))
            } else {
                // Wait for the first layout pass so the badge can be sized to the view
                imageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Layout can run more than once, so the listener stays registered until a
                        // pass reports a non-zero width, draws once, and then removes itself.
                        if (imageView.width != 0) {
                            imageView.setImageDrawable(textBadgeCreator.createSmallTeaserImage(
                                imageBitmap, iconBitmap, imageView.width))

                            imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            }
        }
    }

    inner class BackgroundImageTarget(private val imageView: ImageView) : Target {
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        /**
         * A failed load leaves imageBitmap null but still marks the image done, so the badge is
         * drawn without it rather than never being drawn.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            imageDownloadFinished = true
            downloadFinished(imageView)
        }

        override fun onBitmapLoaded(bitmap: Bitmap?, loadedFrom: Picasso.LoadedFrom?) {
            imageBitmap = bitmap
            imageDownloadFinished = true
            downloadFinished(imageView)
        }
    }

    inner class IconImageTarget(private val imageView: ImageView) : Target {
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            iconDownloadFinished = true
            downloadFinished(imageView)
        }

        override fun onBitmapLoaded(bitmap: Bitmap?, loadedFrom: Picasso.LoadedFrom?) {
            iconBitmap = bitmap
            iconDownloadFinished = true
            downloadFinished(imageView)
        }
    }
}
