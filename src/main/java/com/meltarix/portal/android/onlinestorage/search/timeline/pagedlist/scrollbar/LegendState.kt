package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar

/**
 * What the legend beside the fast-scroll track shows: one label per entry, each at a place along
 * the track given as a fraction (0 = top, 1 = bottom) of the whole list.
 */
data class LegendState(val entries: List<Entry> = emptyList()) {
    data class Entry(val positionFraction: Float, val label: String)
}
