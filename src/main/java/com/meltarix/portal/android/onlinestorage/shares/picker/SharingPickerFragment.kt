package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Lazy view binding conveniently suitable for usage within Fragments.
 *
 * @param idRes - The view ID
 * @param applyBlock - Lambda for additional view configuration
 */
fun <ViewT : View> Fragment.lazyBindView(
    idRes: Int,
    applyBlock: ((ViewT) -> Unit)? = null
): Lazy<ViewT> = lazyUnsynchronized {
    // requireView() throws if accessed before the view exists or after it is destroyed. applyBlock
    // runs once, on first access.
    requireView().findViewById<ViewT>(idRes).also {
        applyBlock?.invoke(it)
    }
}
