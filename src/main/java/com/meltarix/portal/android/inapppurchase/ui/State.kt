/*
 * Immutable screen state combining account details, entry point, source, fallback data and
 * optional results.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.fallback.FallbackData

/**
 * Only the last four fields have defaults: forceExposeEvent false, no error code, no UI content
 * and NavigationEvent.None.
 */
data class State(
    val accountUuid: String,
    val brandName: String,
    val displayName: String,
    val source: Source,
    val entryPointId: String,
    val obfuscatedAccountId: String,
    val activeProductId: String,
    val fallbackData: FallbackData,
    val forceExposeEvent: Boolean = false,
    val errorCode: Int? = null,
    val uiContent: UiContentBase? = null,
    val navigationEvent: NavigationEvent = NavigationEvent.None,
)
