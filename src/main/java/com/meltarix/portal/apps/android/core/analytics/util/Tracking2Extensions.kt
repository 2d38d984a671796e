package com.meltarix.portal.apps.android.core.analytics.util

import android.content.Context

import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsFolderType
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsListLayout

/**
 * Convenience method for creating [CloudListInfo] instances from [AnalyticsFolderType] and [AnalyticsListLayout].
 *
 * @param layout The [AnalyticsListLayout] for the current [AnalyticsFolderType].
 * @return The new [CloudListInfo] instance.
 */
fun AnalyticsFolderType.shownAs(layout: AnalyticsListLayout): CloudListInfo {
    // The receiver supplies the folder, so one folder type can be paired with any layout. Both
    // values are passed through unchanged.
    return CloudListInfo(folderType = this.value, listLayout = layout.value)
}

/**
 * Chooses the correct [Tracking2Brand] based on the app package name.
 *
 * @return The fitting [Tracking2Brand] for the app or **null** in case of an unknown brand.
 */
fun Context.resolveAnalyticsBrand(): Tracking2Brand? {
    // Brand ids as returned by BrandHelper.detectBrand
    return when (BrandHelper.detectBrand(this.packageName)) {
        1 -> Tracking2Brand.WEBDE
        2 -> Tracking2Brand.MAILCOM
        3 -> Tracking2Brand.EUE
        // Ids 0, 5 and 6 all map to GMX. Any id not listed yields null, so callers must handle an
        // unknown brand.
        0,
        5,
        6 -> Tracking2Brand.GMX
        else -> null
    }
}
