/*
 * Holds a drawable pad key (biometric or delete). Taps on its container are forwarded to the
 * optional listener with the key value that the adapter stored in the container's tag.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock.views

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.R

class DrawableViewHolder(
    itemView: View,
    pinPadClickClickListener: PinPadClickClickListener?
) : RecyclerView.ViewHolder(itemView) {
    val drawableImage: ImageView = itemView.findViewById<ImageView>(R.id.pinlock_drawable_button)!!
    val drawableImageContainer: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.pinlock_drawable_button_container)!!

    init {
        drawableImageContainer.setOnClickListener {
            // The tag must be an Int written during binding. Taps do nothing when no listener was
            // given.
            pinPadClickClickListener?.onDrawableButtonClicked((it.tag as Int))
        }
    }
}
