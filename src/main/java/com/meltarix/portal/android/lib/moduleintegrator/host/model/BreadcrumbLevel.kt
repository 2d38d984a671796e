package com.meltarix.portal.android.lib.moduleintegrator.host.model

/**
 * Severity of a [GenericBreadcrumb].
 */
enum class BreadcrumbLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    CRITICAL
}
