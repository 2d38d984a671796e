package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

/**
 * A scroll of the list to [toPosition], at [scrollSpeed].
 */
data class Scroll(val toPosition: Int, val scrollSpeed: Int)
