package com.meltarix.portal.android.onlinestorage.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull-to-refresh layout in the app's accent colour that also works while its list is hidden
 * behind an empty state: whether the user can still scroll up is asked of the list given in
 * [setView], not of the layout's first child.
 */
class ThemedSwipeRefreshLayoutWithEmptyViewFix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var scrollableView: View? = null

    init {
        val outValue = TypedValue()
        if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, outValue, true)) {
            setColorSchemeColors(outValue.data)
        }
    }

    fun setView(view: View) {
        scrollableView = view
    }

    override fun canChildScrollUp(): Boolean {
        val view = scrollableView ?: return super.canChildScrollUp()
        // A hidden list (empty state shown) has nothing to scroll back to.
        return view.visibility == View.VISIBLE && view.canScrollVertically(-1)
    }
}
