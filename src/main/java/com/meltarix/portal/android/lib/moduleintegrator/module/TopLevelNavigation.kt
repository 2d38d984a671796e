package com.meltarix.portal.android.lib.moduleintegrator.module

/**
 * onItemReselected may do nothing. onItemSelected and onItemUnselected bracket the period in which
 * the module is the active top-level item.
 */
interface TopLevelNavigation {

    /**
     * Will be triggered if the user switches to your module or opens the module by default.
     */
    fun onItemSelected()

    /**
     * Will be triggered if the user switches to a different module.
     */
    fun onItemUnselected()

    /**
     * Forwards a navigation item reselected call.
     *
     * Topic modules might feel a reselection as if they have been refreshed, as in scroll to top
     * or reset to full screen lists, or they might ignore reselection calls if irrelevant
     * for them.
     */
    fun onItemReselected()
}
