package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

/**
 * Resource types as the RestFS server names them.
 */
enum class ResourceType(val value: String) {
    FILE("FILE"),
    CONTAINER("CONTAINER"),
    ALIASCONTAINER("ALIASCONTAINER");

    companion object {
        /** Case-insensitive look-up; unknown or missing types count as [FILE]. */
        @JvmStatic
        fun getEnum(value: String?): ResourceType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: FILE
    }
}
