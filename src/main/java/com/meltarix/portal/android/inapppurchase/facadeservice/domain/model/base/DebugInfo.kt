/*
 * Domain copy of the remote debug record, taking its values unchanged from the DTO.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.DebugInfoDTO

data class DebugInfo(
    val brand: String,
    val platform: String,
    val templateVersion: String,
    val campaignId: Long,
    val campaignUrl: String,
    val language: String,
    val targetingId: Int,
) {
    companion object {
        /**
         * Copies all seven DTO fields one-to-one with no checks or conversion, so a field added to
         * DebugInfoDTO must also be added here and to the constructor.
         */
        internal fun init(source: DebugInfoDTO) = DebugInfo(
            brand = source.brand,
            platform = source.platform,
            templateVersion = source.templateVersion,
            campaignId = source.campaignId,
            campaignUrl = source.campaignUrl,
            language = source.language,
            targetingId = source.targetingId
        )
    }
}
