/*
 * Campaign details: the instant validity ends and an optional empty-state URL.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import java.time.Instant

data class CampaignInfo(
    val validUntil: Instant,
    val emptyStateUrl: String?,
)
