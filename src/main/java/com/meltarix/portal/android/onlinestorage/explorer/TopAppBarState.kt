package com.meltarix.portal.android.onlinestorage.explorer

/**
 * What the host's top app bar shows for the current explorer screen: the folder's title, an
 * optional subtitle, and whether the folder is the root (hamburger instead of an up arrow).
 */
data class TopAppBarState(
    val title: String,
    val subtitle: String?,
    val isRoot: Boolean
) {
    companion object {
        @JvmField
        val EMPTY = TopAppBarState("", null, true)
    }
}
