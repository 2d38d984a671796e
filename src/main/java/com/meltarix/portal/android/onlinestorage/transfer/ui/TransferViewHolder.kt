package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of a transfer list, showing a queue row of type [T].
 */
abstract class TransferViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Shows [item]; [progress] is its last known progress in percent (-1: the file is being
     * prepared), or null when none is known.
     */
    abstract fun bind(item: T, progress: Int?)

    abstract fun onTransferProgress(progress: Int)
}
