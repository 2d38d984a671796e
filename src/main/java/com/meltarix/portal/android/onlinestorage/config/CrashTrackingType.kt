package com.meltarix.portal.android.onlinestorage.config

/**
 * The crash reporting service the config names.
 */
enum class CrashTrackingType {
    SENTRY,
    NONE;

    companion object {
        /**
         * @return the type of that name (case is ignored), NONE for null or an unknown name
         */
        fun from(name: String?): CrashTrackingType =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: NONE
    }
}
