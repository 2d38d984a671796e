/*
 * Shows a list of PickerItem values in a RecyclerView. App items get an icon-and-title cell and
 * dividers get their own layout. App clicks are forwarded to the listener set with
 * setOnPickerItemClickListener, and setItems replaces the whole list at once.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.module.R

class SharingPickerAdapter : RecyclerView.Adapter<SharingPickerViewHolder>() {

    private var onPickerItemClickListener: OnPickerItemClickListener? = null
    private val pickerItems = mutableListOf<PickerItem>()

    /**
     * Copies the given list, so later changes to the caller's list are not reflected, and then
     * redraws every row.
     */
    fun setItems(items: List<PickerItem>) {
        pickerItems.clear()
        pickerItems.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnPickerItemClickListener(onPickerItemClickListener: OnPickerItemClickListener) {
        this.onPickerItemClickListener = onPickerItemClickListener
    }

    override fun getItemCount(): Int {
        return pickerItems.size
    }

    /**
     * Maps the sealed item type to ViewType. The fragment's span lookup relies on DIVIDER being 1
     * to give dividers a full row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (pickerItems[position]) {
            is PickerItem.AppItem -> ViewType.APP
            is PickerItem.DividerItem -> ViewType.DIVIDER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharingPickerViewHolder {
        val holder = when (viewType) {
            ViewType.APP -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.cloud_item_sharing_picker_app,
                    parent,
                    false
                )
                // The layout must contain these ids; a missing one throws here.
                val title = view.findViewById<TextView>(R.id.tv_title)!!
                val icon = view.findViewById<ImageView>(R.id.iv_icon)!!
                SharingPickerViewHolder.App(view, title, icon)
            }
            ViewType.DIVIDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cloud_item_sharing_picker_divider, parent, false)
                SharingPickerViewHolder.Divider(view)
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
        return holder
    }

    override fun onBindViewHolder(holder: SharingPickerViewHolder, position: Int) {
        if (holder is SharingPickerViewHolder.App) {
            val item = pickerItems[position] as PickerItem.AppItem
            holder.title.text = item.title
            holder.icon.setImageDrawable(item.iconDrawable)
            // An empty title clears the listener so a recycled row does not keep the previous
            // item's one, which makes untitled items unclickable. The listener field is read at
            // click time, so it may be set after binding.
            if (item.title.isEmpty()) holder.itemView.setOnClickListener(null) else holder.itemView.setOnClickListener {
                onPickerItemClickListener?.onPickerItemClicked(item)
            }
        } else if (holder !is SharingPickerViewHolder.Divider) {
            throw NoWhenBranchMatchedException()
        }
    }

    object ViewType {
        const val APP = 0
        const val DIVIDER = 1
    }
}
