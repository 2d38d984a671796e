/*
 * Bundles one inbox activation and account image presence for tracking.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class AccountSettingsData(
    val oneInbox: OneInboxActivation,
    val hasAccountImage: Boolean
) : TrackingDataSource
