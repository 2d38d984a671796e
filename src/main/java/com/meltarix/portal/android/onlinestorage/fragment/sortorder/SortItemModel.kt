package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder

/**
 * The criteria the sort dialog offers, each with its ascending and descending [SortOrder] and the
 * direction it starts in when picked (names and types A to Z, sizes and dates largest and newest
 * first).
 */
enum class SortItemModel(
    @StringRes val title: Int,
    val isDefaultAscending: Boolean,
    private val ascending: SortOrder,
    private val descending: SortOrder
) {
    NAME(R.string.cloud_sort_by_name, true, SortOrder.NAME_ASC, SortOrder.NAME_DESC),
    TYPE(R.string.cloud_sort_by_type, true, SortOrder.TYPE_ASC, SortOrder.TYPE_DESC),
    SIZE(R.string.cloud_sort_by_size, false, SortOrder.SIZE_ASC, SortOrder.SIZE_DESC),
    CREATION_DATE(R.string.cloud_sort_by_creation_date, false, SortOrder.CREATION_DATE_ASC, SortOrder.CREATION_DATE_DESC),
    MODIFICATION_DATE(R.string.cloud_sort_by_modification_date, false, SortOrder.MODIFICATION_DATE_ASC, SortOrder.MODIFICATION_DATE_DESC);

    fun getSortOrder(ascending: Boolean): SortOrder = if (ascending) this.ascending else descending

    companion object {
        @JvmStatic
        fun fromSortOrder(sortOrder: SortOrder): SortItemModel =
            values().first { it.ascending == sortOrder || it.descending == sortOrder }
    }
}
