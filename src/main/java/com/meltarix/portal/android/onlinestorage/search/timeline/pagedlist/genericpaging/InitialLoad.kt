package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

/**
 * Result of the first load of a [PagedDataSource]: the total item count and the pages read, by
 * page id from 0.
 */
sealed class InitialLoad<T> {
    abstract val totalCount: Int
    abstract val pages: List<List<T>>

    /**
     * Read from the network. [placeholderPages] (by page id) stand in for the pages not loaded yet.
     */
    class NetworkResult<T>(
        override val totalCount: Int,
        override val pages: List<List<T>>,
        val placeholderPages: List<List<T>>? = null
    ) : InitialLoad<T>()

    /**
     * Read from the local store; the last seen page is loaded from the network next.
     */
    class LocalResult<T>(
        override val totalCount: Int,
        override val pages: List<List<T>>
    ) : InitialLoad<T>()

    /**
     * Nothing stored locally yet: the UI keeps loading until the network answers.
     */
    class LocalResultUnavailable<T>(
        override val totalCount: Int = 0,
        override val pages: List<List<T>> = emptyList()
    ) : InitialLoad<T>()
}
