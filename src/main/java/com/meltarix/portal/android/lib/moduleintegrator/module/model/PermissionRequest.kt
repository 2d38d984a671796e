/*
 * Describes one permission a login wizard step lists in getRequiredPermissions, with its
 * rationale, an optional denial message and settings flag.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module.model

class PermissionRequest(
        val permission: String,
        val rationale: String,
        val deniedMessage: String = "",
        val showSettingsOptionOnDeny: Boolean = false
)
