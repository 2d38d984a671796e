package com.meltarix.portal.android.mail.tracking2.model

/**
 * Whether an account has the one-inbox view turned on.
 */
enum class OneInboxActivation {
    ACTIVE,
    INACTIVE,
    UNAVAILABLE,
    UNKNOWN
}
