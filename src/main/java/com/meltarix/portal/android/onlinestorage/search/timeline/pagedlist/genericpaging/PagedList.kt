package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

/**
 * A list of [totalCount] positions split into pages of [pageSize]. Pages are set one by one; a
 * position whose page has not been set (or whose page is shorter than [pageSize]) reads as null.
 * Each page remembers whether its content came from the network (it is then "synced").
 */
class PagedList<T>(private val totalCount: Int, private val pageSize: Int) : AbstractList<T>() {

    private val pages = HashMap<Int, List<T>>()
    private val pagesLoadedFromNetwork = HashSet<Int>()

    override val size: Int
        get() = totalCount

    val numberOfPages: Int
        get() = if (pageSize <= 0) 0 else (totalCount + pageSize - 1) / pageSize

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T {
        if (index < 0 || index >= totalCount) {
            throw IndexOutOfBoundsException("Index: $index, size: $totalCount")
        }
        return pages[getPageId(index)]?.getOrNull(index % pageSize) as T
    }

    fun getPageId(position: Int): Int = position / pageSize

    fun isPageSynced(pageId: Int): Boolean = pagesLoadedFromNetwork.contains(pageId)

    @Suppress("UNCHECKED_CAST")
    fun setPage(pageId: Int, page: List<*>, loadedFromNetwork: Boolean) {
        if (pageId < 0 || pageId >= numberOfPages) {
            return
        }
        pages[pageId] = ArrayList(page as List<T>)
        if (loadedFromNetwork) {
            pagesLoadedFromNetwork.add(pageId)
        } else {
            pagesLoadedFromNetwork.remove(pageId)
        }
    }

    fun setPageLoadedFromNetworkWithoutChangingContent(pageId: Int) {
        if (pageId in 0 until numberOfPages) {
            pagesLoadedFromNetwork.add(pageId)
        }
    }

    fun clearLoadedFromNetworkFlag() {
        pagesLoadedFromNetwork.clear()
    }

    fun clear() {
        pages.clear()
        pagesLoadedFromNetwork.clear()
    }

    /**
     * A copy whose pages and flags no longer follow this list.
     */
    fun clone(): PagedList<T> {
        val copy = PagedList<T>(totalCount, pageSize)
        copy.pages.putAll(pages)
        copy.pagesLoadedFromNetwork.addAll(pagesLoadedFromNetwork)
        return copy
    }
}
