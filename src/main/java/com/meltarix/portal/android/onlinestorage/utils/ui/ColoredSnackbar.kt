/*
 * Creates Material snackbars with a shared background drawable and a cap on message lines. By
 * default it also anchors them to a visible floating action button found directly inside the
 * container. The two make overloads differ only in taking plain text or a string resource. Both
 * pass the new snackbar to initSnackBar and return it without showing it.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.onlinestorage.module.R
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object ColoredSnackbar {
    private const val DEFAULT_MAX_LINES_VALUE = 4

    @JvmStatic
    @JvmOverloads
    fun make(
        containerView: View,
        string: String,
        duration: Int,
        anchorToFab: Boolean = true,
        maxLines: Int = DEFAULT_MAX_LINES_VALUE
    ): Snackbar {
        val snackbar = Snackbar.make(containerView, string, duration)
        initSnackBar(containerView, snackbar, maxLines, anchorToFab)
        return snackbar
    }

    @JvmStatic
    @JvmOverloads
    fun make(
        containerView: View,
        @StringRes stringResourceId: Int,
        duration: Int,
        anchorToFab: Boolean = true,
        maxLines: Int = DEFAULT_MAX_LINES_VALUE
    ): Snackbar {
        val snackbar = Snackbar.make(containerView, stringResourceId, duration)
        initSnackBar(containerView, snackbar, maxLines, anchorToFab)
        return snackbar
    }

    private fun initSnackBar(containerView: View, snackbar: Snackbar, maxLines: Int, anchorToFab: Boolean) {
        val snackbarView = snackbar.view
        snackbarView.background = ContextCompat.getDrawable(snackbarView.context, R.drawable.cloud_styledtoast_background)
        // A maxLines of zero or less leaves the text view's own line limit in place.
        if (maxLines > 0) {
            snackbarView.findViewById<TextView>(R.id.snackbar_text)?.maxLines = maxLines
        }
        if (anchorToFab) {
            val fab = findFabInContainer(containerView)
            // When no visible button is found, null is passed, so the snackbar has no anchor.
            snackbar.setAnchorView(fab)
        }
    }

    private fun findFabInContainer(containerView: View): View? {
        // Only direct children are checked, and the first visible button in child order is used. A
        // container that is not a ViewGroup yields null.
        if (containerView is ViewGroup) {
            val childCount = containerView.childCount
            for (i in 0 until childCount) {
                val childAt = containerView.getChildAt(i)
                if (childAt is FloatingActionButton) {
                    if (childAt.visibility == View.VISIBLE) {
                        return childAt
                    }
                }
            }
        }
        return null
    }
}
