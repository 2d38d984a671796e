package com.meltarix.portal.android.onlinestorage.glide

import android.widget.AbsListView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import java.util.ArrayDeque

/**
 * Loads the images of the next [maxPreload] items ahead of the scroll direction into Glide's
 * caches. The sizes are the ones the request builders of [preloadModelProvider] carry.
 *
 * The fast-scroll thumb moves the list by thousands of items at once: on such a jump (further
 * than [maxPreload] from the range preloaded last) the preloads still pending are cleared, and
 * preloading starts again at the new place instead of filling the gap between.
 */
class FastScrollListPreloader<T>(
    private val requestManager: RequestManager,
    private val preloadModelProvider: ListPreloader.PreloadModelProvider<T>,
    private val maxPreload: Int
) : AbsListView.OnScrollListener {

    private val pendingTargets = ArrayDeque<Target<*>>()
    private var lastFirstVisible = -1
    private var lastStart = 0
    private var lastEnd = 0
    private var totalItemCount = 0
    private var isIncreasing = true

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
        // Only positions matter.
    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        this.totalItemCount = totalItemCount
        if (firstVisibleItem > lastFirstVisible) {
            preload(firstVisibleItem + visibleItemCount, increasing = true)
        } else if (firstVisibleItem < lastFirstVisible) {
            preload(firstVisibleItem, increasing = false)
        }
        lastFirstVisible = firstVisibleItem
    }

    private fun preload(from: Int, increasing: Boolean) {
        val jumped = from > lastEnd + maxPreload || from < lastStart - maxPreload
        if (isIncreasing != increasing || jumped) {
            isIncreasing = increasing
            clearPending()
            lastStart = from
            lastEnd = from
        }
        if (increasing) {
            val start = maxOf(lastEnd, from).coerceIn(0, totalItemCount)
            val end = (from + maxPreload).coerceIn(0, totalItemCount)
            for (position in start until end) {
                preloadPosition(position)
            }
            lastStart = minOf(lastStart, start)
            lastEnd = maxOf(start, end)
        } else {
            val start = (from - maxPreload).coerceIn(0, totalItemCount)
            val end = minOf(lastStart, from).coerceIn(0, totalItemCount)
            for (position in end - 1 downTo start) {
                preloadPosition(position)
            }
            lastStart = minOf(start, end)
            lastEnd = maxOf(lastEnd, end)
        }
    }

    private fun preloadPosition(position: Int) {
        for (item in preloadModelProvider.getPreloadItems(position)) {
            val requestBuilder = preloadModelProvider.getPreloadRequestBuilder(item ?: continue) ?: continue
            pendingTargets.addLast(requestBuilder.preload())
            while (pendingTargets.size > maxPreload) {
                // The oldest preload is done or no longer needed; it gives its place to a new one.
                pendingTargets.pollFirst()
            }
        }
    }

    private fun clearPending() {
        while (pendingTargets.isNotEmpty()) {
            requestManager.clear(pendingTargets.pollFirst())
        }
    }
}
