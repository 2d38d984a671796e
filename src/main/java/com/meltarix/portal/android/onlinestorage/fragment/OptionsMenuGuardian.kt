package com.meltarix.portal.android.onlinestorage.fragment

import androidx.fragment.app.Fragment

/**
 * Decides whether a fragment may add its options menu. Standalone, it always may. Inside the
 * all-in-one host, the nearest enclosing [OptionsMenuAddingDecider] (the fragment itself or one of
 * its parents) decides; with none above it, it may.
 */
object OptionsMenuGuardian {

    @JvmStatic
    fun isAllowedToAddOptionsMenu(fragment: Fragment?, isAllInOne: Boolean): Boolean {
        if (!isAllInOne) {
            return true
        }
        var current = fragment
        while (current != null) {
            if (current is OptionsMenuAddingDecider) {
                return current.isAllowedToAddOptionsMenu()
            }
            current = current.parentFragment
        }
        return true
    }
}
