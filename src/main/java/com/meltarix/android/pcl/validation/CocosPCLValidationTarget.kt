package com.meltarix.android.pcl.validation

/**
 * What downloaded PCLs are checked against: whether drafts are wanted, the user's language and
 * the current time (epoch seconds).
 */
data class CocosPCLValidationTarget(
    val isDraft: Boolean,
    val language: String,
    val currentTimeSeconds: Long,
)
