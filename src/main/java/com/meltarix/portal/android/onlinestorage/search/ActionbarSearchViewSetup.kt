package com.meltarix.portal.android.onlinestorage.search

import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity

/**
 * Puts an expanded search field into the action bar of a search screen.
 */
object ActionbarSearchViewSetup {

    /**
     * Shows a [SearchView] with [hint] as the action bar's content, reporting its text to
     * [listener], and returns its text field (null when [activity] has no support action bar).
     */
    @JvmStatic
    fun setupSearchView(activity: FragmentActivity, listener: SearchView.OnQueryTextListener, hint: String): EditText? {
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar ?: return null
        val searchView = SearchView(actionBar.themedContext)
        searchView.layoutParams = ActionBar.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        searchView.setIconifiedByDefault(false)
        searchView.isIconified = false
        searchView.queryHint = hint
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(listener)
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.customView = searchView
        searchView.requestFocus()
        return searchView.findViewById(androidx.appcompat.R.id.search_src_text)
    }
}
