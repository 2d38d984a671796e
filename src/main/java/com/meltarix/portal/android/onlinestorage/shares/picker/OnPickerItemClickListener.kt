package com.meltarix.portal.android.onlinestorage.shares.picker

/** Told which app the user picked in the share picker. */
interface OnPickerItemClickListener {
    fun onPickerItemClicked(pickerItem: PickerItem.AppItem)
}
