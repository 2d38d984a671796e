package com.meltarix.portal.apps.android.core.analytics.model

/**
 * @return this string as analytics name, e.g. `"pi.cloud.filelist".named()`
 */
fun String.named(): AnalyticsEvent.Name = AnalyticsEvent.Name(this)
