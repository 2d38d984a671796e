package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

/**
 * Sort orders of resource lists; the value is stored per folder.
 */
enum class SortOrder(val value: String, val isAscending: Boolean) {
    NAME_ASC("name_asc", true),
    NAME_DESC("name_desc", false),
    MODIFICATION_DATE_ASC("modification_date_asc", true),
    MODIFICATION_DATE_DESC("modification_date_desc", false),
    SIZE_ASC("size_asc", true),
    SIZE_DESC("size_desc", false),
    TYPE_ASC("type_asc", true),
    TYPE_DESC("type_desc", false),
    CREATION_DATE_ASC("creation_date_asc", true),
    CREATION_DATE_DESC("creation_date_desc", false);

    companion object {
        @JvmField
        val DEFAULT_SORT_ORDER = NAME_ASC

        /** The order with that stored value; null when unknown. */
        @JvmStatic
        fun fromString(value: String?): SortOrder? = values().firstOrNull { it.value == value }
    }
}
