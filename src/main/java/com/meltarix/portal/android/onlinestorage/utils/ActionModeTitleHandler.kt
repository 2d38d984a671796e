package com.meltarix.portal.android.onlinestorage.utils

import android.content.res.Resources
import androidx.appcompat.view.ActionMode
import com.meltarix.portal.android.onlinestorage.module.R

/** Shows the number of selected items as the action mode's title. */
fun selectedCount(mode: ActionMode, count: Int, resources: Resources) {
    mode.title = resources.getQuantityString(R.plurals.cloud_core_selected_count, count, count)
}
