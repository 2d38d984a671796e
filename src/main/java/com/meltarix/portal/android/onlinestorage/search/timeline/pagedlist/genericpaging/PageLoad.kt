package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

/**
 * Result of loading one page of a [PagedDataSource].
 */
sealed class PageLoad {
    /** The page is unchanged since it was last read. */
    object NoDataChange : PageLoad()

    /** The page's new content. */
    data class Result(val list: List<Any?>) : PageLoad()
}
