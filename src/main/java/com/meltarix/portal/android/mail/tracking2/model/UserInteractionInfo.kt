/*
 * Interaction record implementing AdditionalTracking2Info in which only componentPath must be
 * given; the other nine string fields are nullable and default to null, so callers set just the
 * ones they have.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class UserInteractionInfo(
    val componentPath: String,
    val componentLabel: String? = null,
    val componentName: String? = null,
    val targetUrl: String? = null,
    val componentResultState: String? = null,
    val eventType: String? = null,
    val userAction: String? = null,
    val userActionObject: String? = null,
    val componentVariant: String? = null,
    val componentBadge: String? = null
) : AdditionalTracking2Info
