package com.meltarix.portal.android.onlinestorage.fragment

/**
 * A container fragment that decides whether the fragments below it may add their options menu.
 */
interface OptionsMenuAddingDecider {
    fun isAllowedToAddOptionsMenu(): Boolean
}
