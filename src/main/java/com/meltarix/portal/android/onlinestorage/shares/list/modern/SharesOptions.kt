package com.meltarix.portal.android.onlinestorage.shares.list.modern

/**
 * The pages of the shares tab, by their position in the tab row.
 */
enum class SharesOptions(val position: Int) {
    SHARED_BY_ME_TAB(0),
    SHARED_WITH_ME_TAB(1);

    companion object {
        /** An unknown position falls back to the first page. */
        fun from(position: Int): SharesOptions = entries.firstOrNull { it.position == position } ?: SHARED_BY_ME_TAB
    }
}
