/*
 * Keeps pull-to-refresh from starting while the user builds a selection with a finger down. A
 * touch listener tracks whether the finger is down and re-enables refresh on release. A selection
 * observer disables refresh when a selection exists during a press. coordinate must be called to
 * attach both.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SelectionSwipeRefreshCoordinator<T>(
    private val selectionTracker: CloudSelectionTracker<T>,
    private val recyclerView: RecyclerView,
    private val swipeRefresh: SwipeRefreshLayout
) {

    private var isPressedDown = false

    var canEnableSwipeToRefresh = true

    fun coordinate() {
        this.recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                // Only observes the gesture; returning false leaves every event to the list.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isPressedDown = true
                    }

                    MotionEvent.ACTION_UP -> {
                        isPressedDown = false
                        setSwipeToRefreshEnabled(true)
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) = Unit
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        })

        this.selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<T>() {
            override fun onSelectionChanged() {
                // Disables refresh only when something is selected while pressed, as during a
                // long-press drag.
                val enable = !selectionTracker.hasSelection() || !isPressedDown
                setSwipeToRefreshEnabled(enable)
            }
        })
    }

    private fun setSwipeToRefreshEnabled(enabled: Boolean) {
        // canEnableSwipeToRefresh only blocks enabling: when it is false, a call with true changes
        // nothing, while a call with false still disables refresh.
        if (canEnableSwipeToRefresh && enabled) {
            swipeRefresh.isEnabled = true
        } else if (!enabled) {
            swipeRefresh.isEnabled = false
        }
    }
}
