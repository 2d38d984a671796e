package com.meltarix.portal.android.onlinestorage.search.timeline.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The list of timeline search suggestions: an icon for the kind, the name, the number of hits
 * (when known) and, for entries of the search history, a delete button.
 */
class SuggestionsAdapter : ListAdapter<Suggestion, SuggestionsAdapter.SuggestionViewHolder>(DIFF) {

    interface AdapterListener {
        fun onSelected(suggestion: Suggestion)
        fun onDelete(suggestion: Suggestion)
    }

    private var adapterListener: AdapterListener? = null

    fun setAdapterListener(listener: AdapterListener) {
        adapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder =
        SuggestionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cloud_item_timeline_search_suggestion, parent, false)
        )

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon = itemView.findViewById<ImageView>(R.id.suggestion_icon)!!
        private val name = itemView.findViewById<TextView>(R.id.suggestion_name)!!
        private val count = itemView.findViewById<TextView>(R.id.suggestion_count)!!
        private val delete = itemView.findViewById<ImageView>(R.id.suggestion_delete)!!

        fun bind(suggestion: Suggestion) {
            name.text = suggestion.displayName
            icon.setImageResource(
                when {
                    suggestion.isFromHistory -> R.drawable.cloud_ic_timeline_suggestion_history
                    suggestion.type == SuggestionType.ALL ||
                        suggestion.type == SuggestionType.ALL_PHOTOS ||
                        suggestion.type == SuggestionType.ALL_VIDEOS -> R.drawable.cloud_ic_timeline_suggestion_all
                    suggestion.type == SuggestionType.TEXT_SEARCH -> R.drawable.cloud_ic_timeline_suggestion_history
                    else -> R.drawable.cloud_ic_timeline_suggestion_location
                }
            )
            if (suggestion.count > 0 && !suggestion.isFromHistory) {
                count.visibility = View.VISIBLE
                count.text = suggestion.count.toString()
            } else {
                count.visibility = View.GONE
            }
            delete.visibility = if (suggestion.isFromHistory) View.VISIBLE else View.GONE
            delete.setOnClickListener { adapterListener?.onDelete(suggestion) }
            itemView.setOnClickListener { adapterListener?.onSelected(suggestion) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Suggestion>() {
            override fun areItemsTheSame(oldItem: Suggestion, newItem: Suggestion): Boolean =
                oldItem.isSameSearchAs(newItem) && oldItem.isFromHistory == newItem.isFromHistory

            override fun areContentsTheSame(oldItem: Suggestion, newItem: Suggestion): Boolean = oldItem == newItem
        }
    }
}
