package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

/**
 * Which entries the action bottom sheet offers: the file explorer's or the photo timeline's. The
 * value travels in the sheet's arguments.
 */
enum class ActionBottomSheetMode(val value: Int) {
    FILES(0),
    TIMELINE(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ActionBottomSheetMode? = values().firstOrNull { it.value == value }
    }
}
