package com.meltarix.portal.apps.android.core.analytics.model

/**
 * @return the analytics name [value], e.g. `named("pi.cloud.filelist")`
 */
fun named(value: String): AnalyticsEvent.Name = AnalyticsEvent.Name(value)
