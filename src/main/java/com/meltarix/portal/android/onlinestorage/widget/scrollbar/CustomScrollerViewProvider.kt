package com.meltarix.portal.android.onlinestorage.widget.scrollbar

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.futuremind.recyclerviewfastscroll.ScrollerViewProvider
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The look of the app's fast scrollers: a slim handle and the bubble of the given layout beside
 * it. Grabbing and releasing the handle is passed on to the [OnGrabListener], if any.
 */
class CustomScrollerViewProvider(
    private val onGrabListener: OnGrabListener?,
    @LayoutRes private val bubbleLayout: Int = R.layout.cloud_timeline_scroll_bubble_view
) : ScrollerViewProvider() {

    override fun provideHandleView(container: ViewGroup): View {
        val context = container.context
        fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
        return View(context).apply {
            layoutParams = ViewGroup.LayoutParams(dp(6f), dp(48f))
            setBackgroundResource(R.drawable.cloud_fast_scroll_handle)
        }
    }

    override fun provideBubbleView(container: ViewGroup): View =
        LayoutInflater.from(container.context).inflate(bubbleLayout, container, false)

    override fun onHandleGrabbed() {
        onGrabListener?.onHandleGrabbed()
    }

    override fun onHandleReleased() {
        onGrabListener?.onHandleReleased()
    }
}
