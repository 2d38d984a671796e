/*
 * Holds a digit pad key. Taps on its container are forwarded to the optional listener with the
 * digit that the adapter stored in the container's tag.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock.views

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.onlinestorage.R

class NumberViewHolder(
    itemView: View,
    pinPadClickClickListener: PinPadClickClickListener?
) : RecyclerView.ViewHolder(itemView) {
    val numberViewContainer: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.number_container)!!
    val numberView: MaterialTextView = itemView.findViewById<MaterialTextView>(R.id.number)!!

    init {
        numberViewContainer.setOnClickListener {
            // The tag must be an Int written during binding. Taps do nothing when no listener was
            // given.
            pinPadClickClickListener?.onNumberClicked((it.tag as Int))
        }
    }
}
