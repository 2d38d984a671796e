package com.meltarix.portal.android.onlinestorage.widget.scrollbar

/**
 * Told when the user grabs the fast-scroll handle and lets it go.
 */
interface OnGrabListener {
    fun onHandleGrabbed()
    fun onHandleReleased()
}
