package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.view.View
import androidx.annotation.LayoutRes

/**
 * Makes the rows of a transfer list: their layout and their view holder.
 */
abstract class ViewHolderCreator {
    abstract fun createHolder(view: View): TransferViewHolder<*>?

    @LayoutRes
    abstract fun getLayoutId(): Int
}
