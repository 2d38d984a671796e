package com.meltarix.portal.android.lib.moduleintegrator.host.model

/**
 * Kind of a [GenericBreadcrumb].
 */
enum class BreadcrumbType {
    DEFAULT,
    HTTP,
    NAVIGATION,
    USER
}
