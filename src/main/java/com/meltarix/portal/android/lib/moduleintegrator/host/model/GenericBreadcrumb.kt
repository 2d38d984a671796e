package com.meltarix.portal.android.lib.moduleintegrator.host.model

import java.util.Date

/**
 * A crash-reporting breadcrumb that does not depend on a crash reporting library. The host maps it
 * to its reporter's breadcrumb type.
 *
 * @param message what happened
 * @param category the area the breadcrumb belongs to, e.g. "jobs"
 * @param data additional key-value information
 */
class GenericBreadcrumb @JvmOverloads constructor(
    val message: String,
    val category: String,
    val data: Map<String, String> = emptyMap(),
    val level: BreadcrumbLevel = BreadcrumbLevel.INFO,
    val type: BreadcrumbType = BreadcrumbType.DEFAULT
) {
    /**
     * The moment the breadcrumb was created.
     */
    val timestamp: Date = Date()

    override fun toString(): String = "GenericBreadcrumb(category=$category, message=$message, data=$data)"
}
