package com.meltarix.portal.android.onlinestorage.shares.link

/**
 * What the header of a share of someone else shows: until when it is valid (-1 without end),
 * whether files may be added, whether this is the share's own data (a subfolder load carries a
 * placeholder), and whether the header is expanded.
 */
data class ShareInfo(
    val validity: Long,
    val writable: Boolean,
    val isLoaded: Boolean,
    val isExpanded: Boolean,
)
