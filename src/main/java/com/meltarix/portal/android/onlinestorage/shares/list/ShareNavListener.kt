package com.meltarix.portal.android.onlinestorage.shares.list

/**
 * A page of the shares tab: told whether the user sees it, and when its tab is tapped again.
 */
interface ShareNavListener {

    var isShownToUser: Boolean

    fun onItemReselected()
}
