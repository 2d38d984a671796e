/*
 * Produces upselling tracking values. build joins an optional campaign and a media code into a
 * query string, and mediaCode picks a campaign's media code for the resolved analytics brand. By
 * default, both leave out the media code when the config uses OTT upselling.
 */
package com.meltarix.portal.android.onlinestorage.tracking

import android.content.Context
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import com.meltarix.portal.apps.android.core.analytics.util.resolveAnalyticsBrand

/**
 *  Builder class with upselling URL query parameters for cloud upselling funnels
 */
class UpsellingLabelBuilder(
    val context: Context,
    val upsellingConfig: UpsellingConfig,
) {
    /**
     * A null or empty campaign is dropped. For example, "spring" with the media code included
     * gives "campaign=spring&mc=" followed by the code, and with both omitted the result is an
     * empty string.
     */
    @JvmOverloads
    fun build(campaign: String?, includeMediaCode: Boolean = !upsellingConfig.isUsingOttUpselling) = listOfNotNull(
        campaign?.takeIf { it.isNotEmpty() }?.let { "campaign=$it" },
        if (includeMediaCode) "mc=" + context.getString(R.string.iap_media_code) else null,
    ).joinToString("&")

    /**
     * Returns null when excluded, when no brand resolves, or when the brand is EUE. Otherwise it
     * returns the map lookup, which can itself be null.
     */
    fun mediaCode(campaign: IapCampaign, excludeMediaCode: Boolean = upsellingConfig.isUsingOttUpselling): String? {
        return if (excludeMediaCode) {
            null
        } else when (val brand = context.resolveAnalyticsBrand()) {
            null, Tracking2Brand.EUE -> null
            else -> campaign.mediaCodes[brand]
        }
    }
}
