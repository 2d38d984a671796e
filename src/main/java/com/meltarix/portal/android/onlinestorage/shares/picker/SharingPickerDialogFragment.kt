package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.View

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Calls requireView, so the first access must come after the fragment's view exists. applyBlock
 * runs once, on that first access.
 */
fun <ViewT : View> Fragment.lazyBindView(
    @IdRes idRes: Int,
    applyBlock: ((ViewT) -> Unit)? = null
): Lazy<ViewT> = lazyUnsynchronized {
    requireView().findViewById<ViewT>(idRes)!!.also { view ->
        applyBlock?.invoke(view)
    }
}
