/*
 * Connects Glide's list preloading to a RecyclerView. The init block creates a
 * FastScrollListPreloader from the given request manager, model provider and preload count. It
 * wraps that preloader in Glide's RecyclerToListViewScrollListener, which turns RecyclerView
 * scroll callbacks into the list-view style calls a ListPreloader expects.
 */
package com.meltarix.portal.android.onlinestorage.glide

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.recyclerview.RecyclerToListViewScrollListener

class FastScrollRecyclerViewPreloader<T>(
    requestManager: RequestManager,
    preloadModelProvider: ListPreloader.PreloadModelProvider<T>,
    maxPreload: Int
) : RecyclerView.OnScrollListener() {

    private var recyclerScrollListener: RecyclerToListViewScrollListener

    init {
        val preloader = FastScrollListPreloader(
            requestManager,
            preloadModelProvider,
            maxPreload
        )
        recyclerScrollListener = RecyclerToListViewScrollListener(preloader)
    }

    /**
     * Only onScrolled is forwarded; scroll state changes never reach the wrapped listener.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerScrollListener.onScrolled(recyclerView, dx, dy)
    }
}
