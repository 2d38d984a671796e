/*
 * Lists in-app purchase campaigns for analytics, each with an entry-point string and media codes
 * per brand.
 */
package com.meltarix.portal.apps.android.core.analytics.model.iap

import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand

enum class IapCampaign(val entryPoint: String, val mediaCodes: Map<Tracking2Brand, String>) {
    /**
     * The only campaign with media codes, one per brand.
     */
    AccountInfo(
        "premium_cloud_accountinfo",
        mapOf(
            Pair(Tracking2Brand.GMX, "03964394"),
            Pair(Tracking2Brand.WEBDE, "03964400"),
            Pair(Tracking2Brand.MAILCOM, "03964406")
        )
    ),
    /**
     * Empty map, so looking up any brand here with get returns null.
     */
    QuotaPcl("premium_cloud_cloudstorageexceeded_pcl", emptyMap()),
    Queue("premium_cloud_queue", emptyMap())
}
