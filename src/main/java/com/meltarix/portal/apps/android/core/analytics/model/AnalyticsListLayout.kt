/*
 * Two list layouts, each mapped to the string held in value.
 */
package com.meltarix.portal.apps.android.core.analytics.model

enum class AnalyticsListLayout(val value: String) {
    List("list"),
    Gallery("gallery")
}
