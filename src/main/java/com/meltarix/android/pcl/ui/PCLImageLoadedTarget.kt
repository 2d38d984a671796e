/*
 * Picasso target that, once a bitmap arrives, calls back when the image view is ready. If the view
 * already has a height, it raises the view's minimum height to the bitmap's height and calls back
 * at once. If the view has no height yet, it attaches a layout listener that calls back on each
 * layout pass where the view's minimum height differs from the last one seen. The listener removes
 * itself on the first pass that shows no change.
 */
package com.meltarix.android.pcl.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class PCLImageLoadedTarget(val imageView: ImageView,
                           val callback: (() -> Unit)) : Target {

    private fun isImageViewLaidOut(): Boolean {
        // A height of zero is taken to mean the view has not been measured and laid out yet.
        return imageView.height != 0
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        if (isImageViewLaidOut()) {
            // imageView already has the correct size
            imageView.minimumHeight = bitmap.height
            callback.invoke()
        } else {
            // imageView not layouted yet, wait and then call back
            imageView.addOnLayoutChangeListener(DoWhenLayoutStopsChangingForView(imageView, callback))
        }
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable) {
    }

    private class DoWhenLayoutStopsChangingForView(private val view: View,
                                                   private val callback: (() -> Unit)) : View.OnLayoutChangeListener {
        /**
         * -1 is never a view's minimum height, so the first layout pass always counts as a change
         * and fires the callback.
         */
        private var lastImageViewHeight = -1

        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
                                    oldRight: Int, oldBottom: Int) {
            // Example: a minimum height of 0 against -1 fires the callback and stores 0. The next
            // pass, still at 0, removes the listener and resets the value to -1.
            if (hasLayoutChanged()) {
                lastImageViewHeight = view.minimumHeight
                // we are here because we are waiting to give the imageView the correct size
                callback.invoke()
            } else {
                // the layout stopped changing, thanks let's leave
                view.removeOnLayoutChangeListener(this)
                lastImageViewHeight = -1
            }
        }

        private fun hasLayoutChanged(): Boolean {
            return lastImageViewHeight != view.minimumHeight
        }
    }
}
