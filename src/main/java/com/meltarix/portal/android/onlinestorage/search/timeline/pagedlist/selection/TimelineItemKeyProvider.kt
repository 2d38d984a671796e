package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePagedAdapter

/**
 * Selection keys of the timeline: the ids of its media. Sections, placeholders and the footer have
 * none, so they can't be selected.
 */
class TimelineItemKeyProvider(private val adapter: TimelinePagedAdapter) : ItemKeyProvider<String>(SCOPE_CACHED) {

    override fun getKey(position: Int): String? =
        (adapter.getItem(position) as? TimelineItem.Resource)?.resource?.resourceId

    override fun getPosition(key: String): Int = adapter.getPosition(key)
}
