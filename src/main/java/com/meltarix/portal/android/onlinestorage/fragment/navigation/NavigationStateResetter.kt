package com.meltarix.portal.android.onlinestorage.fragment.navigation

/**
 * A screen with its own folder navigation that can go back to its root.
 */
interface NavigationStateResetter {
    fun resetNavigationState()
}
