package com.meltarix.portal.android.onlinestorage.shares.list

/**
 * The sections of a share list: shares still valid, and expired ones. [intValue] is the stable
 * number of a section (list item ids).
 */
enum class SharesType(val intValue: Int) {
    ACTIVE(0),
    EXPIRED(1),
}
