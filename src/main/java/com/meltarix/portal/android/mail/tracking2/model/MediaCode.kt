package com.meltarix.portal.android.mail.tracking2.model

/**
 * Wraps an optional media code.
 */
data class MediaCode(
    val code: String? = null,
) : AdditionalTracking2Info
