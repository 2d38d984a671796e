package com.meltarix.portal.android.onlinestorage.shares.detail

/** What an edit of a share's permissions leads to (see SharePermissionChangeDecider). */
enum class SharePermissionChangeDecision {
    NO_CHANGE,
    CHANGE_REQURES_CONFIRMATION_DIALOG,
    CHANGE_REQUIRES_PERMISSIONS_UPDATE,
}
