package com.meltarix.portal.android.onlinestorage.shares.detail

/**
 * The permissions of a share as the share screen edits them: writable or read-only, the PIN (the
 * keep-current marker while it is not changed), whether the shared resource is a folder, update
 * notifications, and whether the share has a PIN.
 */
data class SharePermissions(
    val isWritable: Boolean,
    val pin: String?,
    val isContainer: Boolean,
    val notificationsEnabled: Boolean,
    val hasPin: Boolean,
)
