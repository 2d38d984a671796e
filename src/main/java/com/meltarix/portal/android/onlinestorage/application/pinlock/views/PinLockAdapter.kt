/*
 * Supplies a twelve-key pin pad to a RecyclerView: digits 1–9, a biometric key, 0 and a delete
 * key. Each position's key value decides its view type. Binding writes that value into the
 * holder's container tag, which the holders pass to the click listener. hideBiometricKey sets a
 * flag and rebinds only the biometric cell.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.R

class PinLockAdapter(
    private val pinPadClickClickListener: PinPadClickClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Array order is display order. Positions 9 and 11 hold the biometric and delete sentinels,
     * whose negative values cannot collide with a digit.
     */
    private val keyValues = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, BIOMETRIC_KEY_VALUE, 0, DELETE_KEY_VALUE)
    private var hideBioMetricKey = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_NUMBER -> NumberViewHolder(
                layoutInflater.inflate(R.layout.pinlock_number_item, parent, false),
                pinPadClickClickListener
            )
            else -> DrawableViewHolder(
                layoutInflater.inflate(R.layout.pinlock_delete_item, parent, false),
                pinPadClickClickListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_NUMBER) {
            configureNumberButtonHolder(holder as NumberViewHolder, position)
        } else {
            configureDrawableButtonHolder(holder as DrawableViewHolder, position)
        }
    }

    override fun getItemCount(): Int {
        return keyValues.size
    }

    override fun getItemViewType(position: Int): Int {
        val keyValue = keyValues[position]
        return if (keyValue == BIOMETRIC_KEY_VALUE || keyValue == DELETE_KEY_VALUE) {
            VIEW_TYPE_DRAWABLE
        } else {
            VIEW_TYPE_NUMBER
        }
    }

    private fun configureNumberButtonHolder(holder: NumberViewHolder, position: Int) {
        holder.numberView.text = keyValues[position].toString()

        holder.numberView.visibility = View.VISIBLE
        holder.numberViewContainer.tag = keyValues[position]
    }

    private fun configureDrawableButtonHolder(holder: DrawableViewHolder, position: Int) {
        when (keyValues[position]) {
            BIOMETRIC_KEY_VALUE -> {
                // INVISIBLE keeps the image's layout space, so the cell keeps its size when the
                // key is hidden.
                holder.drawableImage.visibility = if (hideBioMetricKey) View.INVISIBLE else View.VISIBLE
                holder.drawableImage.setBackgroundResource(R.drawable.keypad_biometric)
            }
            DELETE_KEY_VALUE -> {
                holder.drawableImage.setBackgroundResource(R.drawable.keypad_backspace)
            }
        }

        // Set for both drawable keys, so the listener receives -2 for biometric or -1 for delete.
        holder.drawableImageContainer.tag = keyValues[position]
    }

    /**
     * Only hideBioMetricKey sets this flag, and only to true, so once hidden the key stays hidden
     * for this adapter's lifetime.
     */
    fun hideBiometricKey() {
        hideBioMetricKey = true

        val position = keyValues.indexOf(BIOMETRIC_KEY_VALUE)
        // With the current array indexOf returns 9, so only that one cell is rebound.
        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    companion object {
        const val BIOMETRIC_KEY_VALUE = -2
        const val DELETE_KEY_VALUE = -1
        private const val VIEW_TYPE_NUMBER = 0
        private const val VIEW_TYPE_DRAWABLE = 1
    }
}
