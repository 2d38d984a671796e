package com.meltarix.portal.android.onlinestorage.preferences

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.SettingsItem.Divider
import com.meltarix.portal.android.onlinestorage.preferences.SettingsItem.Setting
import com.meltarix.portal.android.onlinestorage.shares.picker.lazyUnsynchronized

/**
 * Adapter responsible for displaying [SettingsItem] items.
 */
class SettingsAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder must handle each value.
     */
    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_DIVIDER = 1
    }

    /**
     * Stored as given, without copying; changes to it only appear after the next notify call.
     */
    private var settings: List<SettingsItem> = mutableListOf()

    fun updateList(newList: List<SettingsItem>) {
        settings = newList
        // Rebinds every row, so a list of any length, including empty, needs no diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only reached for ids returned by getItemViewType, so the else branch is not hit by this
        // adapter's own data.
        return when (viewType) {
            VIEW_TYPE_ITEM -> ItemViewHolder.create(parent)
            VIEW_TYPE_DIVIDER -> DividerViewHolder.create(parent)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Dividers have nothing to bind. The casts hold because getItemViewType maps Setting to
        // VIEW_TYPE_ITEM and that type always gets an ItemViewHolder.
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            (holder as ItemViewHolder).bind(settings[position] as Setting)
        }
    }

    /**
     * Exhaustive over the sealed class, so adding a SettingsItem subclass will not compile until
     * it gets a view type here.
     */
    override fun getItemViewType(position: Int) = when (settings[position]) {
        is Setting -> VIEW_TYPE_ITEM
        is Divider -> VIEW_TYPE_DIVIDER
    }

    override fun getItemCount() = settings.size

    /**
     * ViewHolder for action items.
     */
    class ItemViewHolder(itemView: View) : ViewHolder(itemView) {

        private val icon by lazyUnsynchronized<ImageView> { itemView.findViewById(R.id.cloud_settings_icon) }

        private val actionIcon by lazyUnsynchronized<ImageView> { itemView.findViewById(R.id.cloud_settings_action_icon) }

        private val title by lazyUnsynchronized<TextView> { itemView.findViewById(R.id.cloud_settings_title) }

        fun bind(setting: Setting) {
            icon.setImageResource(setting.icon)
            title.text = setting.title
            // Rebinding replaces every listener, so a recycled holder never keeps the previous
            // row's action.
            itemView.setOnClickListener(setting.action)

            // Runs on every bind, even when the action icon is hidden below.
            extendButtonClickArea(actionIcon, itemView)

            // set up action icon, its click listener and visibility accordingly
            if (setting.actionIcon != null) {
                actionIcon.setImageResource(setting.actionIcon)
                actionIcon.visibility = View.VISIBLE
                actionIcon.setOnClickListener(setting.actionIconAction)
            } else {
                // Holders are recycled, so the icon and listener from a previously bound setting
                // are cleared here.
                actionIcon.setImageResource(0)
                actionIcon.setOnClickListener(null)
                actionIcon.visibility = View.GONE
            }

        }

        /**
         * Extend clickable touch area.
         * In order to avoid the little delete button to be too small
         * the [TouchDelegate] is used to extend its clickability to the item's full height and right edge.
         *
         * @param deleteButton ImageView
         * @param itemParentView View
         */
        private fun extendButtonClickArea(deleteButton: View, itemParentView: View) {
            val area = Rect()

            // get the hit rectangle of the button
            deleteButton.getHitRect(area)

            // modify dimensions to cover the whole item's height
            area.top = itemParentView.top
            area.right = itemParentView.right
            // The area starts at the button's left edge, so touches on the title and main icon
            // still reach the row's own click listener.
            area.left = deleteButton.left
            area.bottom = itemParentView.bottom

            // set TouchDelegate
            itemParentView.touchDelegate = TouchDelegate(area, deleteButton)
        }

        /**
         * Companion object for creating [ItemViewHolder] instances.
         */
        companion object {
            fun create(parent: ViewGroup): ItemViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the view itself; parent only
                // supplies layout params.
                val view = inflater.inflate(R.layout.cloud_view_settings_list_item, parent, false)
                return ItemViewHolder(view)
            }
        }
    }

    /**
     * ViewHolder for divider items.
     */
    class DividerViewHolder private constructor(itemView: View) : ViewHolder(itemView) {

        /**
         * Companion object for creating [DividerViewHolder] instances.
         */
        companion object {
            fun create(parent: ViewGroup): DividerViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.cloud_view_settings_list_divider, parent, false)
                return DividerViewHolder(view)
            }
        }
    }


}
